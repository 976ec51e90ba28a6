/*
 * Supplies the LWJGL version string as the result of call, so it can run wherever a Callable is
 * expected.
 */
package unnamed;

import java.util.concurrent.Callable;

import org.lwjgl.Sys;

class SystemInfoCallable implements Callable
{
    final Minecraft minecraft;

    SystemInfoCallable(Minecraft minecraft)
    {
        this.minecraft = minecraft;
    }

    public String getVersion()
    {
        return Sys.getVersion();
    }

    @Override
    public Object call()
    {
        return this.getVersion();
    }
}
