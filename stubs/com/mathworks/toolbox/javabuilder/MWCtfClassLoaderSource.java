// Stand-in for the MATLAB Runtime's Java API.
package com.mathworks.toolbox.javabuilder;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class MWCtfClassLoaderSource implements MWCtfSource
{
    private final Class<?> fClass;

    public MWCtfClassLoaderSource(Class<?> c)
    {
        fClass = c;
    }

    public InputStream open(String ctfName) throws IOException
    {
        InputStream in = fClass.getResourceAsStream(ctfName);
        if (in == null) {
            throw new FileNotFoundException(ctfName);
        }
        return in;
    }
}
