/*
 * Tests Class1 with JUnit by calling getPlot and checking the bytes it returns and the MWException
 * it throws. Some tests use default construction. Others use a getPlot.ctf written into a
 * temporary folder. The TemporaryFolder rule gives each test a fresh root that is removed
 * afterwards, so archives from one test never reach another. Further tests capture what main
 * prints to System.err, and wrap a Class1 in an RMI proxy to check that failures come back as
 * RemoteException.
 */
package getPlot;

import static org.junit.Assert.*;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.remoting.RemoteProxy;

import java.io.*;
import java.rmi.RemoteException;
import java.util.Arrays;
import java.util.zip.*;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class Class1Test
{
    @Rule
    public TemporaryFolder fTmp = new TemporaryFolder();

    /**
     * Compares only the first four bytes with the start of the PNG signature, 0x89 followed by
     * "PNG". out must be a byte[], or the cast throws. A shorter array is padded with zeros by
     * copyOf, so it fails the assertion instead of throwing.
     */
    static void assertPng(Object out)
    {
        assertArrayEquals(new byte[] { (byte) 0x89, 'P', 'N', 'G' }, Arrays.copyOf((byte[]) out, 4));
    }

    /** A Class1 on a CTF, in a folder, whose getPlot returns known bytes */
    private Class1 known() throws Exception
    {
        File dir = fTmp.getRoot();
        // try-with-resources closes the zip, which writes its central directory, before Class1 is
        // created; without that the archive would be incomplete. The single getPlot.m returns
        // uint8 [1 2 250], exact bytes that no PNG starts with.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(dir, "getPlot.ctf")))) {
            zip.putNextEntry(new ZipEntry("getPlot.m"));
            zip.write("function y = getPlot()\ny = uint8([1 2 250]);\nend\n".getBytes());
        }
        return new Class1(dir.getPath());
    }

    @Test
    public void getPlotGivesPng() throws Exception
    {
        // The default constructor must reach a different getPlot.ctf from the one known writes,
        // since only a PNG passes assertPng.
        assertPng(new Class1().getPlot(1)[0]);
    }

    @Test
    public void directoryCtfGivesItsOutputAndRefusesTooMany() throws Exception
    {
        Class1 c = known();
        // In the lhs/rhs form the caller chooses the output count by the size of lhs: one slot
        // asks for one output, which lands in lhs[0].
        Object[] lhs = new Object[1];
        c.getPlot(lhs, new Object[0]);
        // 250 does not fit a signed byte, so it is written as (byte) 250, which is -6, the same
        // raw byte that uint8 250 gives.
        assertArrayEquals(new byte[] { 1, 2, (byte) 250 }, (byte[]) lhs[0]);
        // getPlot takes no inputs and gives one output. Passing one input, or asking for two
        // outputs, must fail with a message naming the side that was exceeded.
        assertTrue(assertThrows(MWException.class, () -> c.getPlot(1, "x")).getMessage().contains("inputs"));
        assertTrue(assertThrows(MWException.class, () -> c.getPlot(2)).getMessage().contains("outputs"));
    }

    @Test
    public void missingCtfFails()
    {
        // The folder is empty here, so construction itself fails, and the message must name the
        // archive it could not read.
        MWException e = assertThrows(MWException.class, () -> new Class1(fTmp.getRoot().getPath()));
        assertTrue(e.getMessage().contains("getPlot.ctf"));
    }

    @Test
    public void disposedInstancesFail() throws Exception
    {
        // a is disposed directly and b only through disposeAllInstances. Each must then fail, even
        // when it asks for zero outputs.
        Class1 a = known();
        Class1 b = known();
        a.dispose();
        assertThrows(MWException.class, () -> a.getPlot(0));
        Class1.disposeAllInstances();
        assertThrows(MWException.class, () -> b.getPlot(0));
    }

    @Test
    public void optionsWithoutCtfSourceUseClassLoaderCtf() throws Exception
    {
        // Only an extract folder is given and the CTF source is null, so Class1 must find the
        // archive some other way. The assertNull checks that it leaves the caller's options object
        // unchanged.
        MWComponentOptions options =
            new MWComponentOptions(new MWCtfExtractLocation(fTmp.getRoot().getPath()), null);
        assertPng(new Class1(options).getPlot(1)[0]);
        assertNull(options.getCtfSource());
    }

    private static String mainStderr(String... args)
    {
        // System.err is global, so it is restored in finally even if main throws.
        PrintStream err = System.err;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setErr(new PrintStream(buffer));
        try {
            Class1.main(args);
        } finally {
            System.setErr(err);
        }
        return buffer.toString();
    }

    @Test
    public void mainPrintsErrorsOnStderr()
    {
        assertTrue(mainStderr("x").contains("too many inputs"));
        // With no arguments the call succeeds, so nothing may be printed.
        assertEquals("", mainStderr());
    }

    @Test
    public void remoteCallsCrossRmi() throws Exception
    {
        // Fixes the host name that the exported RMI stub advertises, so that the call goes through
        // the local machine.
        System.setProperty("java.rmi.server.hostname", "localhost");
        Class1Remote remote = RemoteProxy.newProxyFor(new Class1(), Class1Remote.class, false);
        assertPng(remote.getPlot(1)[0]);
        assertThrows(RemoteException.class, () -> remote.getPlot(1, "x"));
        remote.dispose();
        assertThrows(RemoteException.class, () -> remote.getPlot(0));
    }
}
