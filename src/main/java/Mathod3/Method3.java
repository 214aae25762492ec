package Mathod3;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Component instance that gives access to the Mathod3 MATLAB function
 * through the MATLAB Runtime (MCR).
 */
public class Method3 extends MWComponentInstance<Method3>{
    /**
     * Tracks all live instances of this component
     */
    private static final Set<Disposable> sInstances = new HashSet<Disposable>();
      
    /**
     * Component-specific function/procedure signatures
     */
    private static final MWFunctionSignature sMathod3Signature = 
            new MWFunctionSignature(1, /* Number of return arguments */
                                    false, 
                                   "Mathod3", /* Function name in tool */
                                   1, /* Number of arguments */
                                    false);
    


    /**
     * Internal constructor to construct user-code class
     */
    private Method3(MWMCR mcr) throws MWException
     {
        
        // The superclass constructor must finish first, so if it throws, the instance is never
        // added to sInstances.
        super(mcr);
        // add this to sInstances
        synchronized(Method3.class) {
            // sInstances is a static HashSet shared across threads, so every access locks on
            // Method3.class, as dispose and disposeAllInstances also do.
            sInstances.add(this);
        }
        
    }
    /**
     * Constructs a new instance of the Method3 class.
     */
    public Method3() throws MWException
    {
        // Uses the default options, which extract to the cache and load through the factory's
        // class loader.
        this(Mathod3MCRFactory.newInstance());
    }

    /**
     * Return path to component options given path to CTF files
     */
    private static MWComponentOptions getPathToComponentOptions(String  ctfFilePath) {
        
        // Create MWComponentOptions based on path to CTF files
        return new MWComponentOptions(
                new MWCtfExtractLocation(ctfFilePath),
                new MWCtfDirectorySource(ctfFilePath) );
    }
    /**
     * Constructs a new instance of the Method3 class.  Allows
     * overriding the default location of the CTF file.
     *
     * @param ctfFilePath Path to CTF files
     */
    public Method3(String  ctfFilePath) throws MWException
    {
        // The one path serves as both the extraction location and the directory holding the CTF
        // files.
        this(Mathod3MCRFactory.newInstance(getPathToComponentOptions(ctfFilePath)));
    }
    /**
     * Constructs a new instance of the Method3 class.
     *
     * @param componentOptions @see com.mathworks.toolbox.javabuilder.MWComponentOptions
     */
    public  Method3(MWComponentOptions componentOptions) 
		throws MWException
    {
        // If these options have no CTF source, the factory supplies the default on a copy.
        this(Mathod3MCRFactory.newInstance(componentOptions));
    }

    /**
     * Frees native resources associated with this object
     */
    @Override
    public void dispose()
    {
        try  {
            // The finally block removes the instance from sInstances even when native cleanup
            // throws.
            super.dispose();
        } finally {
            // remove this from sInstances
            synchronized(Method3.class) {
                sInstances.remove(this);
            }
        }
    }

    /**
     * Invokes the first function specified by the main signature found in this component.
     *
     * @param args Command-line arguments
     */
    public static void main(String[] args)
    {
        try {
            MWMCR mcr = Mathod3MCRFactory.newInstance();
            mcr.runMain( sMathod3Signature, args);
            mcr.dispose();
        } catch (Throwable e) {
            // Any failure, including creating the runtime, is only printed, so main never rethrows
            // it.
            e.printStackTrace();
        }
    }
    
    /**
     * Disposes of all instances of Method3 MWComponentInstance
     */
    public static void disposeAllInstances()
    {
        synchronized(Method3.class) {
            for (Disposable instance : new HashSet<Disposable>(sInstances)) {
                instance.dispose();
            }
            sInstances.clear();
        }
    }
    
    // 1 outputs, 1 inputs, no varargout
    /**
     * Provides the interface to the Mathod3 MATLAB function with the
     * outputs and inputs passed as lists.
     *
     * @param lhs List receiving the outputs
     * @param rhs List of input arguments
     */
    public void Mathod3(List lhs, List rhs ) throws MWException
    {
        fMCR.invoke( lhs, rhs, sMathod3Signature );
    }

    // 1 outputs, 1 inputs, no varargout
    public void Mathod3(Object[] lhs, Object[] rhs) throws MWException 
    {
        // Arrays.asList views the array without copying it, so outputs written through the list
        // appear in the caller's lhs array.
        fMCR.invoke(Arrays.asList(lhs),
                    Arrays.asList(rhs),
                    sMathod3Signature);
    }
    
    // caller chooses the number of outputs
    public Object[] Mathod3(int nargout, Object... rhs)    
        throws MWException
    {
        // nargout sets how many outputs are requested. Zero gives an empty result, and a negative
        // value throws NegativeArraySizeException.
        Object[] lhs = new Object[nargout];
        fMCR.invoke(Arrays.asList(lhs),
                    MWMCR.getRhsCompat(rhs, sMathod3Signature),
                    sMathod3Signature);
        // This is the array that invoke filled through its list view.
        return lhs;
    }

}
