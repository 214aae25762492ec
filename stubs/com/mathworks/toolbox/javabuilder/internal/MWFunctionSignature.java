/* Stand-in for the MATLAB Runtime's Java API. */
package com.mathworks.toolbox.javabuilder.internal;

/** The name and output count of a component's MATLAB function. */
public class MWFunctionSignature {
    public final int fNumOutputs;
    public final String fName;

    public MWFunctionSignature(int numOutputs, boolean varargout, String name, int numInputs,
                               boolean varargin) {
        fNumOutputs = numOutputs;
        fName = name;
    }
}
