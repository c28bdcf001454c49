// Stand-in: libGDX's Android fragment backend (gdx-backend-android's AndroidFragmentApplication), whose GL surface can't run on this host. It runs the game on gdx-backend-headless with a GL that draws nothing on a surface of the display's size, and reads internal files from the app's assets (their paths resolved against the root, the working directory of an Android app) and keeps preferences in the app's SharedPreferences, as Android does.
package com.badlogic.gdx.backends.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A fragment that runs an {@link ApplicationListener}. The listener lives on the headless
 * backend's loop thread (create, then render at 60 updates a second), on a surface of the
 * display's size; {@code Gdx.app.postRunnable} runs there before the next frame, and waits while
 * the listener is paused, as on Android. The fragment's pause waits for the listener's pause, and
 * each later resume resumes it. {@code Gdx.app.exit()} ends the loop (the listener is paused and
 * disposed on it) and calls {@link Callbacks#exit()} on the main thread, as does
 * {@link #exit()}; destroying the view ends the loop too.
 */
public class AndroidFragmentApplication extends Fragment {

    /** What the hosting activity or parent fragment does when the application exits. */
    public interface Callbacks {
        void exit();
    }

    protected Callbacks callbacks;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private HostApplication app;
    private boolean firstResume = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Callbacks) {
            callbacks = (Callbacks) context;
        } else if (getParentFragment() instanceof Callbacks) {
            callbacks = (Callbacks) getParentFragment();
        } else {
            // Only the context and the parent fragment are checked here; libGDX's fragment also
            // accepts a target fragment that implements Callbacks before it throws.
            throw new RuntimeException("Missing AndroidFragmentApplication.Callbacks. Please implement"
                    + " AndroidFragmentApplication.Callbacks on the parent activity or fragment.");
        }
    }

    /**
     * Starts the listener on its own loop thread and returns the view standing for its surface
     * (an empty layout: nothing is drawn).
     */
    public View initializeForView(ApplicationListener listener) {
        if (app != null) {
            app.stopAndWait();
        }
        Context context = requireContext();
        // Set before the loop thread starts, since create() already draws on it.
        Gdx.gl = Gdx.gl20 = new NoDrawingGL20();
        HostListener host = new HostListener(this, listener, new AssetFiles(context.getAssets()),
                context.getApplicationContext(), context.getResources().getDisplayMetrics());
        // The listener runs on the headless backend's own loop thread at a fixed rate, whereas
        // libGDX's Android fragment runs it on the GLSurfaceView's render thread, one call per
        // frame the surface draws.
        app = new HostApplication(host, new HeadlessApplicationConfiguration());
        // The returned view is an empty FrameLayout that shows nothing, whereas libGDX returns the
        // GLSurfaceView the listener draws on.
        return new FrameLayout(context);
    }

    /** Ends the loop and tells the callbacks on the main thread. */
    public void exit() {
        if (app != null) {
            // This stub also ends the loop here, which pauses and disposes the listener; libGDX's
            // fragment exit only posts callbacks.exit() to the main thread.
            app.stop();
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callbacks.exit();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;
        } else if (app != null) {
            app.run(new Runnable() {
                @Override
                public void run() {
                    app.host.resume();
                }
            }, false);
        }
    }

    @Override
    public void onPause() {
        // The listener is only paused here, even when the fragment is being removed or its
        // activity is finishing; libGDX's onPause then also destroys the graphics and disposes the
        // listener, while here disposal waits for onDestroyView or exit.
        if (app != null) {
            app.run(new Runnable() {
                @Override
                public void run() {
                    app.host.pause();
                }
            }, true);
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (app != null) {
            app.stopAndWait();
            app = null;
        }
        super.onDestroyView();
    }

    /** The headless application, whose exit goes through the fragment. */
    private static final class HostApplication extends HeadlessApplication {
        final HostListener host;

        HostApplication(HostListener host, HeadlessApplicationConfiguration config) {
            super(host, config);
            this.host = host;
        }

        @Override
        public void exit() {
            host.fragment.exit();
        }

        /** As on Android: the app's SharedPreferences of that name. */
        @Override
        public Preferences getPreferences(String name) {
            // listener is set before the loop thread starts, host only after.
            Context context = ((HostListener) listener).context;
            return new AndroidPreferences(context.getSharedPreferences(name, Context.MODE_PRIVATE));
        }

        /** The fragment's pause and resume run at once; what the game posts, only while it runs. */
        @Override
        public boolean executeRunnables() {
            HostListener host = (HostListener) listener;
            for (Runnable task; (task = host.lifecycle.poll()) != null; ) {
                task.run();
            }
            return !host.paused && super.executeRunnables();
        }

        void stop() {
            super.exit();
        }

        void stopAndWait() {
            stop();
            if (Thread.currentThread() != mainLoopThread) {
                try {
                    mainLoopThread.join(4000);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }

        /** Runs the task on the loop thread; with wait, returns once it has run (at most 4 s). */
        void run(final Runnable task, boolean wait) {
            if (!mainLoopThread.isAlive()) {
                return;
            }
            if (Thread.currentThread() == mainLoopThread) {
                task.run();
                return;
            }
            final CountDownLatch done = new CountDownLatch(1);
            host.lifecycle.add(new Runnable() {
                @Override
                public void run() {
                    try {
                        task.run();
                    } finally {
                        done.countDown();
                    }
                }
            });
            if (wait) {
                try {
                    // If the task has not run within 4 s, the caller simply goes on; libGDX's
                    // Android graphics instead logs a deadlock when a pause takes that long and
                    // kills the process.
                    done.await(4, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /**
     * Hands the lifecycle to the game on the loop thread: installs the asset files, calls resize
     * after create as a surface would, and pauses or resumes only once per change.
     */
    private static final class HostListener implements ApplicationListener {
        final AndroidFragmentApplication fragment;
        private final ApplicationListener listener;
        private final Files files;
        final Context context;
        private final android.util.DisplayMetrics display;
        private boolean paused;
        /** The fragment's pause and resume, for the loop to run whether paused or not. */
        final ConcurrentLinkedQueue<Runnable> lifecycle = new ConcurrentLinkedQueue<>();

        HostListener(AndroidFragmentApplication fragment, ApplicationListener listener, Files files, Context context,
                android.util.DisplayMetrics display) {
            this.fragment = fragment;
            this.listener = listener;
            this.files = files;
            this.context = context;
            this.display = display;
        }

        @Override
        public void create() {
            Gdx.files = files;
            // The surface fills the display, as the game's fragment does.
            Gdx.graphics = new SurfaceGraphics((MockGraphics) Gdx.graphics, display.widthPixels, display.heightPixels);
            listener.create();
            listener.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        }

        @Override
        public void resize(int width, int height) {
            listener.resize(width, height);
        }

        @Override
        public void render() {
            if (!paused) {
                listener.render();
            }
        }

        @Override
        public void pause() {
            if (!paused) {
                paused = true;
                listener.pause();
            }
        }

        @Override
        public void resume() {
            if (paused) {
                paused = false;
                listener.resume();
            }
        }

        @Override
        public void dispose() {
            listener.dispose();
        }
    }

    /** The headless graphics with the surface's size; the loop's own graphics counts the frames. */
    private static final class SurfaceGraphics extends MockGraphics {
        private final MockGraphics frames;
        private final int width;
        private final int height;

        SurfaceGraphics(MockGraphics frames, int width, int height) {
            this.frames = frames;
            this.width = width;
            this.height = height;
        }

        @Override public int getWidth() { return width; }
        @Override public int getHeight() { return height; }
        @Override public int getBackBufferWidth() { return width; }
        @Override public int getBackBufferHeight() { return height; }
        @Override public float getDeltaTime() { return frames.getDeltaTime(); }
        @Override public long getFrameId() { return frames.getFrameId(); }
        @Override public int getFramesPerSecond() { return frames.getFramesPerSecond(); }
    }

    /** The headless files, except that internal files are the app's assets. */
    private static final class AssetFiles implements Files {
        private final android.content.res.AssetManager assets;
        private final Files files = new HeadlessFiles();

        AssetFiles(android.content.res.AssetManager assets) {
            this.assets = assets;
        }

        @Override
        public FileHandle getFileHandle(String path, FileType type) {
            return type == FileType.Internal ? internal(path) : files.getFileHandle(path, type);
        }

        @Override
        public FileHandle classpath(String path) {
            return files.classpath(path);
        }

        @Override
        public FileHandle internal(String path) {
            return new AssetFileHandle(assets, new File(path));
        }

        @Override
        public FileHandle external(String path) {
            return files.external(path);
        }

        @Override
        public FileHandle absolute(String path) {
            return files.absolute(path);
        }

        @Override
        public FileHandle local(String path) {
            return files.local(path);
        }

        @Override
        public String getExternalStoragePath() {
            return files.getExternalStoragePath();
        }

        @Override
        public boolean isExternalStorageAvailable() {
            return files.isExternalStorageAvailable();
        }

        @Override
        public String getLocalStoragePath() {
            return files.getLocalStoragePath();
        }

        @Override
        public boolean isLocalStorageAvailable() {
            return files.isLocalStorageAvailable();
        }
    }

    /** An internal file: a path in the app's assets. */
    private static final class AssetFileHandle extends FileHandle {
        private final android.content.res.AssetManager assets;

        AssetFileHandle(android.content.res.AssetManager assets, File file) {
            super(file, com.badlogic.gdx.Files.FileType.Internal);
            this.assets = assets;
        }

        @Override
        public FileHandle child(String name) {
            return new AssetFileHandle(assets, file.getPath().length() == 0 ? new File(name) : new File(file, name));
        }

        @Override
        public FileHandle sibling(String name) {
            if (file.getPath().length() == 0) {
                throw new GdxRuntimeException("Cannot get the sibling of the root.");
            }
            return parent().child(name);
        }

        @Override
        public FileHandle parent() {
            File parent = file.getParentFile();
            return new AssetFileHandle(assets, parent == null ? new File("") : parent);
        }

        /**
         * The path as an Android app resolves it: its working directory is the root, so the
         * absolute path of "sfx/a.mp3" is "/sfx/a.mp3" (from which callers strip the root again to
         * open the asset).
         */
        @Override
        public File file() {
            return new File(File.separator, file.getPath());
        }

        @Override
        public InputStream read() {
            try {
                return assets.open(path());
            } catch (IOException e) {
                throw new GdxRuntimeException("Error reading file: " + file + " (Internal)", e);
            }
        }

        private String[] names() {
            try {
                String[] names = assets.list(path());
                return names == null ? new String[0] : names;
            } catch (IOException e) {
                // A listing that fails gives no names, so list answers with no children; libGDX's
                // Android file handle throws a GdxRuntimeException from list in that case.
                return new String[0];
            }
        }

        @Override
        public FileHandle[] list() {
            return list((FilenameFilter) null);
        }

        @Override
        public FileHandle[] list(FilenameFilter filter) {
            List<FileHandle> handles = new ArrayList<>();
            for (String name : names()) {
                if (filter == null || filter.accept(file, name)) {
                    handles.add(child(name));
                }
            }
            return handles.toArray(new FileHandle[0]);
        }

        @Override
        public FileHandle[] list(String suffix) {
            List<FileHandle> handles = new ArrayList<>();
            for (String name : names()) {
                if (name.endsWith(suffix)) {
                    handles.add(child(name));
                }
            }
            return handles.toArray(new FileHandle[0]);
        }

        @Override
        public boolean isDirectory() {
            return names().length > 0;
        }

        @Override
        public boolean exists() {
            try {
                assets.open(path()).close();
                return true;
            } catch (IOException e) {
                return isDirectory();
            }
        }
    }

    /**
     * A GL that draws nothing: compiling and linking succeed, create and gen calls give fresh
     * ids, uniform and attribute lookups find location 0, and every other query answers 0.
     */
    private static final class NoDrawingGL20 implements GL20 {
        private final AtomicInteger ids = new AtomicInteger();

            @Override public void glActiveTexture(int p0) { }
            @Override public void glBindTexture(int p0, int p1) { }
            @Override public void glBlendFunc(int p0, int p1) { }
            @Override public void glClear(int p0) { }
            @Override public void glClearColor(float p0, float p1, float p2, float p3) { }
            @Override public void glClearDepthf(float p0) { }
            @Override public void glClearStencil(int p0) { }
            @Override public void glColorMask(boolean p0, boolean p1, boolean p2, boolean p3) { }
            @Override public void glCompressedTexImage2D(int p0, int p1, int p2, int p3, int p4, int p5, int p6, Buffer p7) { }
            @Override public void glCompressedTexSubImage2D(int p0, int p1, int p2, int p3, int p4, int p5, int p6, int p7, Buffer p8) { }
            @Override public void glCopyTexImage2D(int p0, int p1, int p2, int p3, int p4, int p5, int p6, int p7) { }
            @Override public void glCopyTexSubImage2D(int p0, int p1, int p2, int p3, int p4, int p5, int p6, int p7) { }
            @Override public void glCullFace(int p0) { }
            @Override public void glDeleteTextures(int p0, IntBuffer p1) { }
            @Override public void glDeleteTexture(int p0) { }
            @Override public void glDepthFunc(int p0) { }
            @Override public void glDepthMask(boolean p0) { }
            @Override public void glDepthRangef(float p0, float p1) { }
            @Override public void glDisable(int p0) { }
            @Override public void glDrawArrays(int p0, int p1, int p2) { }
            @Override public void glDrawElements(int p0, int p1, int p2, Buffer p3) { }
            @Override public void glEnable(int p0) { }
            @Override public void glFinish() { }
            @Override public void glFlush() { }
            @Override public void glFrontFace(int p0) { }
            @Override public void glGenTextures(int p0, IntBuffer p1) { for (int i = 0; i < p0; i++) p1.put(p1.position() + i, ids.incrementAndGet()); }
            @Override public int glGenTexture() { return ids.incrementAndGet(); }
            @Override public int glGetError() { return GL_NO_ERROR; }
            /**
             * Every parameter reads 0, so a limit such as GL_MAX_TEXTURE_SIZE comes back as 0,
             * whereas a real GL reports the device's values.
             */
            @Override public void glGetIntegerv(int p0, IntBuffer p1) { p1.put(0, 0); }
            /**
             * Every name gives an empty string, whereas a real GL gives its vendor, renderer,
             * version or extension text.
             */
            @Override public String glGetString(int p0) { return ""; }
            @Override public void glHint(int p0, int p1) { }
            @Override public void glLineWidth(float p0) { }
            @Override public void glPixelStorei(int p0, int p1) { }
            @Override public void glPolygonOffset(float p0, float p1) { }
            /**
             * The buffer is left as it is, whereas a real GL writes the framebuffer's pixels into
             * it.
             */
            @Override public void glReadPixels(int p0, int p1, int p2, int p3, int p4, int p5, Buffer p6) { }
            @Override public void glScissor(int p0, int p1, int p2, int p3) { }
            @Override public void glStencilFunc(int p0, int p1, int p2) { }
            @Override public void glStencilMask(int p0) { }
            @Override public void glStencilOp(int p0, int p1, int p2) { }
            @Override public void glTexImage2D(int p0, int p1, int p2, int p3, int p4, int p5, int p6, int p7, Buffer p8) { }
            @Override public void glTexParameterf(int p0, int p1, float p2) { }
            @Override public void glTexSubImage2D(int p0, int p1, int p2, int p3, int p4, int p5, int p6, int p7, Buffer p8) { }
            @Override public void glViewport(int p0, int p1, int p2, int p3) { }
            @Override public void glAttachShader(int p0, int p1) { }
            @Override public void glBindAttribLocation(int p0, int p1, String p2) { }
            @Override public void glBindBuffer(int p0, int p1) { }
            @Override public void glBindFramebuffer(int p0, int p1) { }
            @Override public void glBindRenderbuffer(int p0, int p1) { }
            @Override public void glBlendColor(float p0, float p1, float p2, float p3) { }
            @Override public void glBlendEquation(int p0) { }
            @Override public void glBlendEquationSeparate(int p0, int p1) { }
            @Override public void glBlendFuncSeparate(int p0, int p1, int p2, int p3) { }
            @Override public void glBufferData(int p0, int p1, Buffer p2, int p3) { }
            @Override public void glBufferSubData(int p0, int p1, int p2, Buffer p3) { }
            @Override public int glCheckFramebufferStatus(int p0) { return GL_FRAMEBUFFER_COMPLETE; }
            @Override public void glCompileShader(int p0) { }
            @Override public int glCreateProgram() { return ids.incrementAndGet(); }
            @Override public int glCreateShader(int p0) { return ids.incrementAndGet(); }
            @Override public void glDeleteBuffer(int p0) { }
            @Override public void glDeleteBuffers(int p0, IntBuffer p1) { }
            @Override public void glDeleteFramebuffer(int p0) { }
            @Override public void glDeleteFramebuffers(int p0, IntBuffer p1) { }
            @Override public void glDeleteProgram(int p0) { }
            @Override public void glDeleteRenderbuffer(int p0) { }
            @Override public void glDeleteRenderbuffers(int p0, IntBuffer p1) { }
            @Override public void glDeleteShader(int p0) { }
            @Override public void glDetachShader(int p0, int p1) { }
            @Override public void glDisableVertexAttribArray(int p0) { }
            @Override public void glDrawElements(int p0, int p1, int p2, int p3) { }
            @Override public void glEnableVertexAttribArray(int p0) { }
            @Override public void glFramebufferRenderbuffer(int p0, int p1, int p2, int p3) { }
            @Override public void glFramebufferTexture2D(int p0, int p1, int p2, int p3, int p4) { }
            @Override public int glGenBuffer() { return ids.incrementAndGet(); }
            @Override public void glGenBuffers(int p0, IntBuffer p1) { for (int i = 0; i < p0; i++) p1.put(p1.position() + i, ids.incrementAndGet()); }
            @Override public void glGenerateMipmap(int p0) { }
            @Override public int glGenFramebuffer() { return ids.incrementAndGet(); }
            @Override public void glGenFramebuffers(int p0, IntBuffer p1) { for (int i = 0; i < p0; i++) p1.put(p1.position() + i, ids.incrementAndGet()); }
            @Override public int glGenRenderbuffer() { return ids.incrementAndGet(); }
            @Override public void glGenRenderbuffers(int p0, IntBuffer p1) { for (int i = 0; i < p0; i++) p1.put(p1.position() + i, ids.incrementAndGet()); }
            @Override public String glGetActiveAttrib(int p0, int p1, IntBuffer p2, IntBuffer p3) { return ""; }
            @Override public String glGetActiveUniform(int p0, int p1, IntBuffer p2, IntBuffer p3) { return ""; }
            @Override public void glGetAttachedShaders(int p0, int p1, Buffer p2, IntBuffer p3) { }
            @Override public int glGetAttribLocation(int p0, String p1) { return 0; }
            @Override public void glGetBooleanv(int p0, Buffer p1) { }
            @Override public void glGetBufferParameteriv(int p0, int p1, IntBuffer p2) { }
            @Override public void glGetFloatv(int p0, FloatBuffer p1) { }
            @Override public void glGetFramebufferAttachmentParameteriv(int p0, int p1, int p2, IntBuffer p3) { }
            @Override public void glGetProgramiv(int p0, int p1, IntBuffer p2) { p2.put(0, p1 == GL_LINK_STATUS ? GL_TRUE : 0); }
            @Override public String glGetProgramInfoLog(int p0) { return ""; }
            @Override public void glGetRenderbufferParameteriv(int p0, int p1, IntBuffer p2) { }
            @Override public void glGetShaderiv(int p0, int p1, IntBuffer p2) { p2.put(0, p1 == GL_COMPILE_STATUS ? GL_TRUE : 0); }
            @Override public String glGetShaderInfoLog(int p0) { return ""; }
            @Override public void glGetShaderPrecisionFormat(int p0, int p1, IntBuffer p2, IntBuffer p3) { }
            @Override public void glGetTexParameterfv(int p0, int p1, FloatBuffer p2) { }
            @Override public void glGetTexParameteriv(int p0, int p1, IntBuffer p2) { }
            @Override public void glGetUniformfv(int p0, int p1, FloatBuffer p2) { }
            @Override public void glGetUniformiv(int p0, int p1, IntBuffer p2) { }
            @Override public int glGetUniformLocation(int p0, String p1) { return 0; }
            @Override public void glGetVertexAttribfv(int p0, int p1, FloatBuffer p2) { }
            @Override public void glGetVertexAttribiv(int p0, int p1, IntBuffer p2) { }
            @Override public void glGetVertexAttribPointerv(int p0, int p1, Buffer p2) { }
            @Override public boolean glIsBuffer(int p0) { return false; }
            @Override public boolean glIsEnabled(int p0) { return false; }
            @Override public boolean glIsFramebuffer(int p0) { return false; }
            /**
             * This answers false even for ids that glCreateProgram or glCreateShader handed out,
             * whereas a real GL reports such objects as existing until they are deleted.
             */
            @Override public boolean glIsProgram(int p0) { return false; }
            @Override public boolean glIsRenderbuffer(int p0) { return false; }
            @Override public boolean glIsShader(int p0) { return false; }
            @Override public boolean glIsTexture(int p0) { return false; }
            @Override public void glLinkProgram(int p0) { }
            @Override public void glReleaseShaderCompiler() { }
            @Override public void glRenderbufferStorage(int p0, int p1, int p2, int p3) { }
            @Override public void glSampleCoverage(float p0, boolean p1) { }
            @Override public void glShaderBinary(int p0, IntBuffer p1, int p2, Buffer p3, int p4) { }
            @Override public void glShaderSource(int p0, String p1) { }
            @Override public void glStencilFuncSeparate(int p0, int p1, int p2, int p3) { }
            @Override public void glStencilMaskSeparate(int p0, int p1) { }
            @Override public void glStencilOpSeparate(int p0, int p1, int p2, int p3) { }
            @Override public void glTexParameterfv(int p0, int p1, FloatBuffer p2) { }
            @Override public void glTexParameteri(int p0, int p1, int p2) { }
            @Override public void glTexParameteriv(int p0, int p1, IntBuffer p2) { }
            @Override public void glUniform1f(int p0, float p1) { }
            @Override public void glUniform1fv(int p0, int p1, FloatBuffer p2) { }
            @Override public void glUniform1fv(int p0, int p1, float[] p2, int p3) { }
            @Override public void glUniform1i(int p0, int p1) { }
            @Override public void glUniform1iv(int p0, int p1, IntBuffer p2) { }
            @Override public void glUniform1iv(int p0, int p1, int[] p2, int p3) { }
            @Override public void glUniform2f(int p0, float p1, float p2) { }
            @Override public void glUniform2fv(int p0, int p1, FloatBuffer p2) { }
            @Override public void glUniform2fv(int p0, int p1, float[] p2, int p3) { }
            @Override public void glUniform2i(int p0, int p1, int p2) { }
            @Override public void glUniform2iv(int p0, int p1, IntBuffer p2) { }
            @Override public void glUniform2iv(int p0, int p1, int[] p2, int p3) { }
            @Override public void glUniform3f(int p0, float p1, float p2, float p3) { }
            @Override public void glUniform3fv(int p0, int p1, FloatBuffer p2) { }
            @Override public void glUniform3fv(int p0, int p1, float[] p2, int p3) { }
            @Override public void glUniform3i(int p0, int p1, int p2, int p3) { }
            @Override public void glUniform3iv(int p0, int p1, IntBuffer p2) { }
            @Override public void glUniform3iv(int p0, int p1, int[] p2, int p3) { }
            @Override public void glUniform4f(int p0, float p1, float p2, float p3, float p4) { }
            @Override public void glUniform4fv(int p0, int p1, FloatBuffer p2) { }
            @Override public void glUniform4fv(int p0, int p1, float[] p2, int p3) { }
            @Override public void glUniform4i(int p0, int p1, int p2, int p3, int p4) { }
            @Override public void glUniform4iv(int p0, int p1, IntBuffer p2) { }
            @Override public void glUniform4iv(int p0, int p1, int[] p2, int p3) { }
            @Override public void glUniformMatrix2fv(int p0, int p1, boolean p2, FloatBuffer p3) { }
            @Override public void glUniformMatrix2fv(int p0, int p1, boolean p2, float[] p3, int p4) { }
            @Override public void glUniformMatrix3fv(int p0, int p1, boolean p2, FloatBuffer p3) { }
            @Override public void glUniformMatrix3fv(int p0, int p1, boolean p2, float[] p3, int p4) { }
            @Override public void glUniformMatrix4fv(int p0, int p1, boolean p2, FloatBuffer p3) { }
            @Override public void glUniformMatrix4fv(int p0, int p1, boolean p2, float[] p3, int p4) { }
            @Override public void glUseProgram(int p0) { }
            @Override public void glValidateProgram(int p0) { }
            @Override public void glVertexAttrib1f(int p0, float p1) { }
            @Override public void glVertexAttrib1fv(int p0, FloatBuffer p1) { }
            @Override public void glVertexAttrib2f(int p0, float p1, float p2) { }
            @Override public void glVertexAttrib2fv(int p0, FloatBuffer p1) { }
            @Override public void glVertexAttrib3f(int p0, float p1, float p2, float p3) { }
            @Override public void glVertexAttrib3fv(int p0, FloatBuffer p1) { }
            @Override public void glVertexAttrib4f(int p0, float p1, float p2, float p3, float p4) { }
            @Override public void glVertexAttrib4fv(int p0, FloatBuffer p1) { }
            @Override public void glVertexAttribPointer(int p0, int p1, int p2, boolean p3, int p4, Buffer p5) { }
            @Override public void glVertexAttribPointer(int p0, int p1, int p2, boolean p3, int p4, int p5) { }
    }
}
