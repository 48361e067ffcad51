package getPlot;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Each instance owns an MCR and is kept in sInstances until disposed, so disposeAllInstances can
 * release every live instance at once.
 */
public class Class1 extends MWComponentInstance<Class1>
{
    /**
     * Tracks all instances of this class so that they can be disposed
     * together.
     */
    private static final Set<Disposable> sInstances = new HashSet<Disposable>();

    /**
     * getPlot takes no inputs and returns at most one output, with no varargin or varargout.
     */
    private static final MWFunctionSignature sGetPlotSignature =
        new MWFunctionSignature(/* max outputs = */ 1,
                                /* has varargout = */ false,
                                /* function name = */ "getPlot",
                                /* max inputs = */ 0,
                                /* has varargin = */ false);

    /**
     * Internal constructor for Class1
     * 
     * @param mcr
     *            MCR used by this instance.
     * @throws MWException
     *             on failure to initialize component
     */
    private Class1(MWMCR mcr) throws MWException
    {
        super(mcr);
        // add this to sInstances
        synchronized(Class1.class) {
            // The instance is registered only after super(mcr) returns, so a failed initialization
            // leaves nothing in sInstances.
            sInstances.add(this);
        }
    }

    /**
     * Constructs a new instance of the Class1 component.
     * @throws MWException
     *             on failure to initialize component
     */
    public Class1() throws MWException {
        // Uses the default options: the CTF is read through this component's class loader and
        // extracted to the cache.
        this(GetPlotMCRFactory.newInstance());
    }
    
    private static MWComponentOptions getPathToComponentOptions(String path) {
		// The same directory serves as both the CTF source and the extract location.
		return new MWComponentOptions(new MWCtfExtractLocation(path), new MWCtfDirectorySource(path));
	}
    
    /**
     * Constructs a new instance of the Class1 component, using the specified
     * path both as CTF source directory and as extract location.
     * @param ctfFilePath
     *            Path to the CTF archive directory.
     * @throws MWException
     *             An error has occurred during the function call.
     */
    public Class1(String ctfFilePath) throws MWException
    {
        this(GetPlotMCRFactory.newInstance(getPathToComponentOptions(ctfFilePath)));
    }

    /**
     * Constructs a new instance of the Class1 component, using the input
     * MWComponentOptions instance.
     * 
     * @param componentOptions
     *            Options specifying the CTF archive, deployed look-up path, logging behavior, etc.
     * @throws MWException
     *             An error has occurred during the function call.
     */
    public Class1(MWComponentOptions componentOptions) throws MWException
    {
        this(GetPlotMCRFactory.newInstance(componentOptions));
    }
    
    /**
     * @see com.mathworks.toolbox.javabuilder.internal.MWComponentInstance#dispose()
     */
    @Override
    public void dispose() {
        try {
           // The finally block removes the instance from sInstances even if super.dispose()
           // throws.
           super.dispose();
        } finally {
           synchronized(Class1.class) {
                 sInstances.remove(this);
           }
        }
    }


    /**
     * Runs the getPlot function through a new MCR with the given arguments,
     * then disposes that MCR. Errors are printed to stderr.
     */
    public static void main(String[] args) {
        try {
            MWMCR mcr = GetPlotMCRFactory.newInstance();
            mcr.runMain( sGetPlotSignature,  args);
            mcr.dispose();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Calls the dispose method of every instance of this class currently
     * tracked, then clears the tracking set.
     */
    public static void disposeAllInstances()
    {
        synchronized(Class1.class) {
            // dispose() removes the instance from sInstances, so iterate over a copy
            for (Disposable instance : new ArrayList<Disposable>(sInstances)) {
                instance.dispose();
            }
            sInstances.clear();
        }
    }
    
    public void getPlot(List lhs, List rhs) throws MWException {
        // Outputs are written into lhs, which must be modifiable and sized for the outputs wanted.
        fMCR.invoke(lhs, rhs, sGetPlotSignature);
    }
    
    
    public void getPlot(Object[] lhs, Object[] rhs) throws MWException {
        // Arrays.asList wraps lhs without copying, so outputs land in the caller's array.
        fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sGetPlotSignature);
    }

    public Object[] getPlot(int nargout, Object... args) throws MWException {
        // The nargout value sets how many outputs are requested and the length of the returned
        // array. Zero gives an empty array.
        Object[] lhs = new Object[nargout];
        fMCR.invoke(Arrays.asList(lhs),
                    MWMCR.getRhsCompat(args, sGetPlotSignature), 
                    sGetPlotSignature);
        return lhs;
    }
}
