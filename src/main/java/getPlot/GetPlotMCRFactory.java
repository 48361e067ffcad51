/*
 * Builds MWMCR runtime instances for the getPlot component under its fixed name and id. The
 * no-argument overload uses default options that extract to cache and read the CTF through this
 * class's class loader; the other overload fills in that source when the caller's options lack
 * one.
 */
package getPlot;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

public class GetPlotMCRFactory
{
    /** Component's uuid */
    private static final String sComponentId = "getPlot_EEE3E6EF21E714CD132AEDBA76DC11A0";
    
    /** Component name */
    private static final String sComponentName = "getPlot";
    
    /** Pointer to default component options */
    private static final MWComponentOptions sDefaultComponentOptions = 
        new MWComponentOptions(
            MWCtfExtractLocation.EXTRACT_TO_CACHE,
            new MWCtfClassLoaderSource(GetPlotMCRFactory.class)
        );

    private GetPlotMCRFactory()
    {
        // Never called.
    }

    public static MWMCR newInstance(MWComponentOptions componentOptions) throws MWException
    {
        // With no CTF source given, the default source is set on a new options object built from
        // the caller's, not on the caller's own.
        if (null == componentOptions.getCtfSource()) {
            componentOptions = new MWComponentOptions(componentOptions);
            componentOptions.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }
        return MWMCR.newInstance(
            componentOptions, 
            GetPlotMCRFactory.class, 
            sComponentName,
            sComponentId,
            new int[]{9,4,0}
        );
    }
    
    /**
     * The default options already carry a CTF source, so the null-source branch is skipped.
     */
    public static MWMCR newInstance() throws MWException
    {
        return newInstance(sDefaultComponentOptions);
    }
}
