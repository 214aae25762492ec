/* Stand-in for the MATLAB Runtime's Java API. */
package com.mathworks.toolbox.javabuilder;

import java.io.IOException;
import java.io.InputStream;

/** Where a component's CTF files, its MATLAB function files, are read from. */
public interface MWCtfSource {
    InputStream open(String fileName) throws IOException;
}
