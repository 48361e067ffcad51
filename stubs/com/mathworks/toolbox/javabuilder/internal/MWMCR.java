// Stand-in for the MATLAB Runtime's Java API.
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Runs the MATLAB code extracted from the CTF archive with GNU Octave. */
public class MWMCR
{
    private final File fDir;
    private volatile boolean fDisposed;

    private MWMCR(File dir)
    {
        fDir = dir;
    }

    public static MWMCR newInstance(MWComponentOptions options, Class<?> c, String name, String id,
                                    int[] version) throws MWException
    {
        String ctf = name + ".ctf";
        File dir = new File(options.getExtractLocation().getDir(), id);
        try (ZipInputStream zip = new ZipInputStream(options.getCtfSource().open(ctf))) {
            ZipEntry e = zip.getNextEntry();
            if (e == null) {
                throw new IOException("not a zip archive");
            }
            for (; e != null; e = zip.getNextEntry()) {
                File f = new File(dir, e.getName());
                if (!e.isDirectory()) {
                    f.getParentFile().mkdirs();
                    Files.copy(zip, f.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        } catch (IOException e) {
            throw new MWException("Cannot read the CTF archive " + ctf + ": " + e);
        }
        return new MWMCR(dir);
    }

    public static List<Object> getRhsCompat(Object[] args, MWFunctionSignature signature)
    {
        return Arrays.asList(args);
    }

    public void invoke(List lhs, List rhs, MWFunctionSignature signature) throws MWException
    {
        if (rhs.size() > signature.fMaxInputs && !signature.fHasVarargin) {
            throw new MWException(signature.fName + ": function called with too many inputs");
        }
        // Only the number of inputs in rhs is checked here. The call is built with empty
        // parentheses, so the function runs with no inputs in this stub, unlike the MATLAB
        // Runtime, which hands the given inputs to the compiled function.
        run(signature.fName + "()", lhs);
    }

    public void runMain(MWFunctionSignature signature, String[] args) throws MWException
    {
        StringBuilder inputs = new StringBuilder();
        for (String arg : args) {
            inputs.append(inputs.length() > 0 ? ",'" : "'").append(arg.replace("'", "''")).append('\'');
        }
        run(signature.fName + "(" + inputs + ")", Arrays.asList());
    }

    public void dispose()
    {
        fDisposed = true;
    }

    /** Evaluates call in Octave with lhs.size() outputs, set in lhs as bytes. */
    private void run(String call, List lhs) throws MWException
    {
        if (fDisposed) {
            throw new MWException("This MCR has been disposed");
        }
        int nargout = lhs.size();
        File[] files = new File[nargout + 1];
        String outputs = "", writes = "";
        try {
            files[nargout] = File.createTempFile("mcr", ".err");
            for (int i = 0; i < nargout; i++) {
                files[i] = File.createTempFile("mcr", ".out");
                outputs += (i > 0 ? ",o" : "[o") + i + (i == nargout - 1 ? "]=" : "");
                writes += "f=fopen('" + files[i] + "','w');fwrite(f,o" + i + ");fclose(f);";
            }
            Process p = new ProcessBuilder("octave-cli", "-q", "--eval", outputs + call + ";" + writes)
                .directory(fDir).redirectOutput(ProcessBuilder.Redirect.INHERIT)
                .redirectError(files[nargout]).start();
            if (p.waitFor() != 0) {
                throw new MWException(new String(Files.readAllBytes(files[nargout].toPath())).trim());
            }
            for (int i = 0; i < nargout; i++) {
                lhs.set(i, Files.readAllBytes(files[i].toPath()));
            }
        } catch (IOException | InterruptedException e) {
            throw new MWException(e.toString());
        } finally {
            for (File f : files) {
                if (f != null) {
                    f.delete();
                }
            }
        }
    }
}
