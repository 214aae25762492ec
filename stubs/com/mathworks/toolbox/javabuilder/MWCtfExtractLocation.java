/* Stand-in for the MATLAB Runtime's Java API. */
package com.mathworks.toolbox.javabuilder;

import java.io.File;

/** The folder that a component's CTF files are extracted to. */
public class MWCtfExtractLocation {
    /** A folder named by the component id under the temp folder. */
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE = new MWCtfExtractLocation(null);

    private final String fDirectory;

    public MWCtfExtractLocation(String directory) {
        fDirectory = directory;
    }

    public File getDirectory(String componentId) {
        return fDirectory != null ? new File(fDirectory)
                                  : new File(System.getProperty("java.io.tmpdir"), componentId);
    }
}
