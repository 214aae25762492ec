package Mathod3;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/**
 * Creates MWMCR instances for the Mathod3 component. By default the CTF
 * archive is loaded through the class loader of Mathod3MCRFactory.
 */
public class Mathod3MCRFactory {
   
    /**
     * Component's uuid
     */
    private static final String sComponentId = "Mathod3_C16097FC186A21C2AC500420E55E4E1D";
    
    /**
     * Component name
     */
    private static final String sComponentName = "Mathod3";
    
   
    /**
     *  This class is never instantiated. It provides factory methods to
     *  create instances of MWMCR by calling the <code>newInstance</code> 
     *  methods.
     */
    private Mathod3MCRFactory() {
        
    }
  
    
    /** 
     * Default options: extract the CTF archive to the cache and load it
     * through this class's class loader.
     */
    private static final MWComponentOptions sDefaultComponentOptions = 
        new MWComponentOptions(new Object[] { MWCtfExtractLocation.EXTRACT_TO_CACHE, 
                                    new MWCtfClassLoaderSource(Mathod3MCRFactory.class) });
    
    
    /**
     * Create an instance of the MWMCR using the given component options.
     * 
     * @param options Component options to use
     * @return An instance of MWMCR
     * @throws MWException
     */
    public static MWMCR newInstance(MWComponentOptions options) throws MWException {
        
        // Fall back to the default CTF source on a copy of the options
        if (null == options.getCtfSource()) {
            // A null options argument throws NullPointerException on the check above. Only the new
            // object receives the default CTF source, so the object the caller passed is left
            // unchanged.
            options = new MWComponentOptions(options);
            options.setCtfSource(sDefaultComponentOptions.getCtfSource());
        } 
        
        // The component name and id must stay paired with this class, which is passed along with
        // them.
        return MWMCR.newInstance(options, Mathod3MCRFactory.class, sComponentName, sComponentId,
                                 new int[]{8,3,0});
    }
   
    /**
     * Create an instance of the MWMCR using default component options.
     * 
     * @return An instance of MWMCR
     * @throws MWException
     */
    public static MWMCR newInstance() throws MWException {
        // The default options already carry a CTF source, so they pass through without the copy
        // step.
        return newInstance(sDefaultComponentOptions);
    }
}
