/*
 * Copies an input stream into a file, looks up class data through a module descriptor, and runs
 * file writes under a file lock, all through the one shared pool field. Each method casts pool to
 * the type it needs, so which methods can run depends on how the instance was built. getInstance
 * builds the single shared instance with the Int constructor and then puts an ApplicationHolder in
 * pool. writeLocked uses pool only as a monitor, so any non-null value works for it.
 */
package cache.disk

import android.content.Context
import android.util.Log
import storage.FileWriteTask
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.i
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedPackageFragment
import kotlin.reflect.jvm.internal.impl.name.ClassId
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool

/**
 * What pool holds depends on the caller: a casts it to ModuleDescriptor, b to u2.h_2, and writeLocked locks on
 * it.
 */
class StreamFileEncoder
    : r2.d_2<InputStream>, i {
    // Stays null after the Int constructor until getInstance assigns it.
    var pool: Any? = null

    constructor(pool: Any?) {
        this.pool = pool
    }

    constructor() {
        this.pool = Any()
    }

    // Leaves pool null, so the caller must set it before any method uses it.
    constructor(unused: Int)

    companion object {
        @JvmField
        var instance: StreamFileEncoder? = null

        // The method is synchronized on the companion, so concurrent first calls create only one
        // instance. Later calls return the stored instance and ignore their context argument.
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): StreamFileEncoder {
            if (this.instance == null) {
                val applicationContext = context.applicationContext
                val encoder = StreamFileEncoder(0)
                val holder = ApplicationHolder()
                // If the context has no application context, the holder's context stays unset.
                applicationContext?.let { holder.context = applicationContext.applicationContext }
                encoder.pool = holder
                this.instance = encoder
            }
            return instance!!
        }
    }

    // Walks the fragments that Aa.a_2.O gives for pool and classId.g(). It returns the first
    // non-null ClassData from a DeserializedPackageFragment, skips every other fragment type, and
    // returns null if nothing matches.
    override fun a(classId: ClassId): ClassData? {
        for (m in Aa.a_2.O(pool as ModuleDescriptor, classId.g())) {
            if (m is DeserializedPackageFragment) {
                val c = m.c1().a(classId)
                if (c != null) {
                    return c
                }
            }
        }
        return null
    }

    // Returns true after the whole stream has been written, and false on any IOException,
    // including failure to open the file. The data stream is not closed here.
    override fun b(data: InputStream, file: File, options: Options): Boolean {
        val buffer = (pool as ArrayPool).d(65536, ByteArray::class.java) as ByteArray
        var fos: OutputStream? = null
        try {
            fos = FileOutputStream(file)
            var count: Int
            // read returns -1 at end of stream. Each pass writes only count bytes, so a final read
            // of 1000 bytes into the 65536-byte buffer writes just those 1000.
            while (data.read(buffer).also { count = it } != -1) {
                fos.write(buffer, 0, count)
            }
            fos.close()
            return true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
            return false
        } finally {
            // On the failure path this close releases the file, and any close error is ignored.
            // The buffer goes back through the pool's h on every path.
            if (fos != null) {
                try {
                    fos.close()
                } catch (ignored: IOException) {
                    // Do nothing.
                }
            }
            (pool as ArrayPool).h(buffer)
        }
    }

    // Returns at once if the file does not exist. Otherwise it holds the pool monitor, which
    // serializes callers in this process, and blocks in channel.lock() for an exclusive lock on
    // the whole file before calling encoder.write. If opening or locking fails, the channel is
    // closed and the write is skipped.
    fun writeLocked(file: File, encoder: FileWriteTask, i: Int) {
        if(!file.exists()){
            return
        }
        // pool!! throws if pool is null.
        synchronized(pool!!) {
            val path = file.absolutePath
            var channel: FileChannel? = null
            var lock: FileLock? = null
            try {
                channel = RandomAccessFile(path, "rw").channel
                lock = channel.lock()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // The channel stays open while locked and is closed after the lock is released
            if (lock == null) {
                try {
                    channel?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            // Exceptions from the write are printed, not rethrown. The finally block always
            // releases the lock before closing its channel.
            if (lock != null) {
                try {
                    encoder.write(file, i)
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    try {
                        lock.release()
                        lock.channel().close()
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

}
