/*
 * Tests the update check against a URL handler, installed once for the class, that answers https
 * requests to one fixed host with the text in served. The handler fails instead when served is
 * null. Each test starts with the update flag cleared and a new one-count latch, which the read
 * counts down, and ends by clearing served.
 */
package com.cyrevan.gotsimon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    /** The update file that the check reads, or null when it cannot be read. No real server is called. */
    static String served;
    /** Counted down by the thread that reads the update file, kept in reader. */
    static CountDownLatch read;
    static Thread reader;

    @BeforeClass
    public static void serveTheUpdateFile() {
        // A JVM accepts only one URL stream handler factory and a second call throws an Error, so
        // it is installed in @BeforeClass rather than before each test. Returning null for other
        // protocols leaves them to the default handlers.
        URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                if (served == null || !"updates.example".equals(url.getHost())) {
                    throw new IOException("unreachable: " + url);
                }
                return new URLConnection(url) {
                    @Override
                    public void connect() {
                    }

                    @Override
                    public InputStream getInputStream() {
                        reader = Thread.currentThread();
                        read.countDown();
                        return new ByteArrayInputStream(served.getBytes());
                    }
                };
            }
        });
    }

    @Before
    public void noUpdateYet() {
        AutoUpdateVars.isUpdate = false;
        read = new CountDownLatch(1);
    }

    @After
    public void serveNothing() {
        served = null;
    }

    @Test
    public void theApplicationStartFlagsANewerVersion() throws InterruptedException {
        served = "1.18\nrelease notes\n";
        RuntimeEnvironment.getApplication().onCreate();
        // Waits up to 5 seconds for the read, which the application start triggers off the main
        // thread, so a missed read fails instead of hanging.
        assertTrue(read.await(5, TimeUnit.SECONDS));
        assertNotSame(Looper.getMainLooper().getThread(), reader);
        // Joining the reading thread makes sure it has finished and its writes to isUpdate and
        // newversion are visible before they are asserted.
        reader.join();
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplicationController);
        assertTrue(AutoUpdateVars.isUpdate);
        assertEquals("1.18", AutoUpdateVars.newversion);
    }

    @Test
    public void thisVersionOrAnUnreadableFileIsNoUpdate() {
        served = "1.17\n";
        AutoUpdateVars.CheckForUpdates();
        assertFalse(AutoUpdateVars.isUpdate);
        served = null;
        AutoUpdateVars.CheckForUpdates();
        assertFalse(AutoUpdateVars.isUpdate);
    }
}
