package Mathod3;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

/**
 * Remote interface to the Mathod3 component.
 */
public interface Method3Remote extends Poolable {
 
    /*
     * Provides remote interface to MATLAB external function Mathod3
     */
    public Object[] Mathod3(int nargout, Object... rhs)    
        throws RemoteException;

    /**
     * Releases the remote component. Like every call here, it can throw RemoteException.
     */
    void dispose() throws RemoteException;
}
