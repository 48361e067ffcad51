/*
 * Declares a poolable remote interface exposing getPlot, by output count and arguments, and
 * dispose.
 */
package getPlot;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

public interface Class1Remote extends Poolable
{
        
    public Object[] getPlot(int numArgsOut, Object... args) throws RemoteException;

    public void dispose() throws RemoteException;

}
