/* Stand-in for the MATLAB Runtime's Java API: runs the MATLAB code with GNU Octave (octave-cli). */
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

/** A component's runtime: extracts its MATLAB function files and runs them in Octave. */
public class MWMCR {
    private final MWComponentOptions fOptions;
    private final File fExtractDirectory;
    private boolean fDisposed;

    private MWMCR(MWComponentOptions options, File extractDirectory) {
        fOptions = options;
        fExtractDirectory = extractDirectory;
    }

    public static MWMCR newInstance(MWComponentOptions options, Class<?> componentClass,
                                    String componentName, String componentId, int[] version) {
        File directory = options.getExtractLocation().getDirectory(componentId);
        directory.mkdirs();
        return new MWMCR(options, directory);
    }

    public static List<Object> getRhsCompat(Object[] rhs, MWFunctionSignature signature) {
        return Arrays.asList(rhs);
    }

    /**
     * Calls the function with lhs.size() outputs, which are set into lhs: a char array as String,
     * a 1-by-1 numeric as Double, any other numeric as double[][].
     */
    public void invoke(List<Object> lhs, List<?> rhs, MWFunctionSignature signature)
            throws MWException {
        if (fDisposed) {
            throw new MWException("The runtime has been disposed");
        }
        String fileName = signature.fName + ".m";
        String outputs = IntStream.rangeClosed(1, lhs.size()).mapToObj(i -> "o" + i)
                                  .collect(Collectors.joining(","));
        String call = (lhs.isEmpty() ? "" : "[" + outputs + "]=") + signature.fName + "("
                + rhs.stream().map(MWMCR::toOctave).collect(Collectors.joining(",")) + ");";
        try (InputStream in = fOptions.getCtfSource().open(fileName)) {
            Files.write(new File(fExtractDirectory, fileName).toPath(), in.readAllBytes());
            Path result = Files.createTempFile(signature.fName, ".out");
            String write = "f=fopen('" + result + "','w');for c={" + outputs + "};v=c{1};"
                    + "if ischar(v) fprintf(f,'s%s\\n',v);else fprintf(f,'%d %d',size(v));"
                    + "fprintf(f,' %.17g',v);fprintf(f,'\\n');end;end;fclose(f);";
            Process octave = new ProcessBuilder("octave-cli", "-qf", "--eval", call + write)
                    .directory(fExtractDirectory).redirectOutput(ProcessBuilder.Redirect.INHERIT)
                    .start();
            String errors = new String(octave.getErrorStream().readAllBytes());
            int status = octave.waitFor();
            List<String> lines = Files.readAllLines(result);
            Files.delete(result);
            if (status != 0) {
                // Octave 7 also prints a stray "error:" line on exit, after the real one.
                throw new MWException(errors.lines().filter(l -> l.startsWith("error:"))
                                            .findFirst().orElse(errors));
            }
            for (int i = 0; i < lhs.size(); i++) {
                lhs.set(i, fromOctave(lines.get(i)));
            }
        } catch (IOException | InterruptedException e) {
            throw new MWException(e.toString());
        }
    }

    /** Calls the function with each argument as a char array and prints each output. */
    public void runMain(MWFunctionSignature signature, String[] args) throws MWException {
        Object[] lhs = new Object[signature.fNumOutputs];
        invoke(Arrays.asList(lhs), Arrays.asList(args), signature);
        for (Object output : lhs) {
            System.out.println(output instanceof double[][]
                               ? Arrays.deepToString((double[][]) output) : output);
        }
    }

    public void dispose() {
        fDisposed = true;
    }

    /** A number as a scalar, String as a char array, double[] as a row, double[][] as a matrix. */
    private static String toOctave(Object value) {
        if (value instanceof String) {
            return "'" + ((String) value).replace("'", "''") + "'";
        }
        if (value instanceof double[]) {
            value = new double[][] {(double[]) value};
        }
        if (value instanceof double[][]) {
            return Arrays.stream((double[][]) value).map(Arrays::toString)
                         .collect(Collectors.joining(";", "[", "]"));
        }
        return value.toString();
    }

    /** Reads a line written by the script of invoke: "s" and a text, or a size and the values. */
    private static Object fromOctave(String line) {
        if (line.startsWith("s")) {
            return line.substring(1);
        }
        String[] words = line.replace("Inf", "Infinity").trim().split(" +");
        int rows = Integer.parseInt(words[0]);
        int columns = Integer.parseInt(words[1]);
        if (rows * columns == 1) {
            return Double.valueOf(words[2]);
        }
        double[][] matrix = new double[rows][columns];
        for (int k = 0; k < rows * columns; k++) {
            matrix[k % rows][k / rows] = Double.parseDouble(words[k + 2]);
        }
        return matrix;
    }
}
