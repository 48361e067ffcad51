// Stand-in for the MATLAB Runtime's Java API.
package com.mathworks.toolbox.javabuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class MWCtfDirectorySource implements MWCtfSource
{
    private final String fDir;

    public MWCtfDirectorySource(String dir)
    {
        fDir = dir;
    }

    public InputStream open(String ctfName) throws IOException
    {
        return new FileInputStream(new File(fDir, ctfName));
    }
}
