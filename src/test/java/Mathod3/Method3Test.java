/*
 * Tests the Mathod3 component through its Method3 class: command-line printing, the bundled
 * function, functions read from a CTF folder, explicit options, the call forms that fill a
 * caller's outputs, disposal, and calls over RMI. Several tests write a temporary Mathod3.m that
 * returns cumsum of its input, so results differ visibly from the bundled function's.
 */
package Mathod3;

import static org.junit.Assert.*;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.rmi.registry.LocateRegistry;
import java.rmi.server.UnicastRemoteObject;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Tests each job of the Mathod3 component through Method3, run by Octave. */
public class Method3Test {
    /**
     * Gives each test fresh folders that JUnit deletes afterwards.
     */
    @Rule
    public TemporaryFolder fFolder = new TemporaryFolder();

    /** A CTF folder whose Mathod3.m returns the cumulative sum of its input. */
    private String cumsumFolder() throws Exception {
        File folder = fFolder.newFolder();
        Files.writeString(new File(folder, "Mathod3.m").toPath(), "function y = Mathod3(x)\ny = cumsum(x);\n");
        return folder.getPath();
    }

    @Test
    public void mainPrintsOutputsAndErrors() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush makes each println reach the buffer before it is read.
        System.setOut(new PrintStream(printed, true));
        Method3.main(new String[] {"it's"});
        // With no arguments, nothing is added to standard output, so the buffer holds only the
        // first call's line.
        Method3.main(new String[0]);
        // Restored before asserting, so a failure reports through the real stream.
        System.setOut(out);
        assertEquals("it's" + System.lineSeparator(), printed.toString());
    }

    @Test
    public void defaultComponentRunsBundledFunction() throws Exception {
        Method3 method3 = new Method3();
        // The first argument is the output count; a 1-by-1 result comes back as a Double.
        assertArrayEquals(new Object[] {2.5}, method3.Mathod3(1, 2.5));
        double[][] matrix = {{1, 2, 3}, {4, 5, 6}};
        // The cast keeps the matrix as one argument; otherwise varargs would spread its two rows
        // into two inputs.
        assertArrayEquals(matrix, (double[][]) method3.Mathod3(1, (Object) matrix)[0]);
    }

    @Test
    public void ctfFolderRunsItsFunction() throws Exception {
        // A double[] is sent as a row, so cumsum of 1, 2, 3 gives the 1-by-3 matrix 1, 3, 6.
        Object[] y = new Method3(cumsumFolder()).Mathod3(1, new double[] {1, 2, 3});
        assertArrayEquals(new double[][] {{1, 3, 6}}, (double[][]) y[0]);
    }

    @Test
    public void optionsWithoutCtfSourceUseBundledOnACopy() throws Exception {
        File folder = fFolder.newFolder();
        MWComponentOptions options = new MWComponentOptions(new MWCtfExtractLocation(folder.getPath()));
        assertArrayEquals(new Object[] {"x"}, new Method3(options).Mathod3(1, "x"));
        // Still null after use, so the component set its CTF source on a copy, not on these
        // options.
        assertNull(options.getCtfSource());
        assertTrue(new File(folder, "Mathod3.m").exists());
    }

    @Test
    public void callFormsFillCallersOutputs() throws Exception {
        Method3 method3 = new Method3(cumsumFolder());
        // The fixed-size list accepts set, which is how the output is written back.
        List<Object> lhsList = Arrays.asList(new Object[1]);
        method3.Mathod3(lhsList, Arrays.asList(5));
        Object[] lhs = new Object[1];
        method3.Mathod3(lhs, new Object[] {6});
        assertEquals(Arrays.asList(5.0, 6.0), Arrays.asList(lhsList.get(0), lhs[0]));
        // Zero requested outputs give an empty array.
        assertEquals(0, method3.Mathod3(0, 1).length);
        MWException e = assertThrows(MWException.class, () -> method3.Mathod3(1, 1, 2));
        // Only the first "error:" line of Octave's messages becomes the exception text.
        assertEquals("error: Mathod3: function called with too many inputs", e.getMessage());
    }

    @Test
    public void disposedInstancesRefuseCalls() throws Exception {
        Method3 first = new Method3();
        Method3 second = new Method3();
        Method3 third = new Method3();
        first.dispose();
        assertThrows(MWException.class, () -> first.Mathod3(1, 1));
        Method3.disposeAllInstances();
        assertThrows(MWException.class, () -> second.Mathod3(1, 1));
        assertThrows(MWException.class, () -> third.Mathod3(1, 1));
    }

    @Test
    public void remoteClientGetsResultUntilDispose() throws Exception {
        // Makes exported stubs point clients at the loopback address.
        System.setProperty("java.rmi.server.hostname", "127.0.0.1");
        Method3 method3 = new Method3(cumsumFolder());
        Method3Remote remote = (Method3Remote) Proxy.newProxyInstance(Method3Remote.class.getClassLoader(),
                new Class<?>[] {Method3Remote.class},
                (p, m, a) -> Method3.class.getMethod(m.getName(), m.getParameterTypes()).invoke(method3, a));
        UnicastRemoteObject.exportObject(remote, 0);
        int port;
        // Opens and closes a socket on port 0 to learn a free port for the registry.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        LocateRegistry.createRegistry(port).bind("Mathod3", remote);
        Method3Remote client = (Method3Remote) LocateRegistry.getRegistry("127.0.0.1", port).lookup("Mathod3");
        assertArrayEquals(new double[][] {{4, 9}}, (double[][]) client.Mathod3(1, new double[] {4, 5})[0]);
        client.dispose();
        // The remote dispose reaches the same instance, so later calls fail; the broad type allows
        // any RMI wrapping.
        assertThrows(Exception.class, () -> client.Mathod3(1, 1));
    }
}
