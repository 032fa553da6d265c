/*
 * Collects unrelated static helpers behind one class that also writes a ByteBuffer to a file as a
 * resource encoder and binds a RuntimeDependency as a component registrar. The GL helpers chain:
 * createProgram creates a program, calls compileAndAttachShader for the vertex then the fragment
 * source, links, and drains errors with checkGlError, all of which need a current GLES context on
 * the calling thread. The database size helpers recurse, with estimateNodeSize handing leaves and
 * priorities to estimateLeafSize. The three accessor-name helpers strip a prefix and pass the rest
 * to decapitalizeFrom for mutators or to lowercaseLeadingCapitals otherwise.
 */
package androidx.lifecycle

import android.content.Context
import android.opengl.GLES20
import android.opengl.GLU
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import androidx.lifecycle.runtime.R
import com.fasterxml.jackson.databind.introspect.AnnotatedMethod
import com.google.firebase.database.snapshot.LeafNode
import com.google.firebase.database.snapshot.Node
import java.io.File
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import components.ComponentContainer
import components.ComponentRegistrar2
import dependencies.RuntimeDependency
import bindings.ComponentBinder
import encoders.EncodeOptions
import encoders.ResourceEncoder
import buffers.ByteBufferUtil
import platform.Platform
import platform.AndroidPlatform
import jvm.JvmPlatform
import asserts.Assert
import reflection.ClassUtils
import scopes.CoroutineScope
import coroutines.ResultFailure
import results.CoroutineResults
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

open class LifecycleUtils : ComponentRegistrar2, ResourceEncoder<ByteBuffer?> {

    /**
     * Returns true once ByteBufferUtil.toFile completes; an IOException becomes false and is
     * logged only when debug logging is enabled for the tag, while other exceptions propagate.
     */
    override fun encode(data: ByteBuffer?, file: File, options: EncodeOptions): Boolean {
        return try {
            ByteBufferUtil.toFile(data, file)
            true
        } catch (e: IOException) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "Failed to write data", e)
            }
            false
        }
    }

    override fun getComponents(container: ComponentContainer): Any {
        // Each call builds a new ComponentBinder around the RuntimeDependency that the container
        // supplies.
        return ComponentBinder(container.get(RuntimeDependency::class.java))
    }

    companion object {
        private const val TAG = "ByteBufferEncoder"

        @JvmField
        val INSTANCE = LifecycleUtils()

        /**
         * Byte pattern that hasStartCode compares one byte at a time; its size also sets the
         * minimum remaining length there.
         */
        @JvmField
        val START_CODE = byteArrayOf(0x00, 0x00, 0x00, 0x01)

        @JvmStatic
        fun compileAndAttachShader(shaderType: Int, source: String, programId: Int) {
            val shaderId = GLES20.glCreateShader(shaderType)
            GLES20.glShaderSource(shaderId, source)
            GLES20.glCompileShader(shaderId)
            val result = IntArray(1)
            GLES20.glGetShaderiv(shaderId, GLES20.GL_COMPILE_STATUS, result, 0)
            // A failed compile is only logged together with the source; the shader is still
            // attached and the method carries on.
            if (result[0] != GLES20.GL_TRUE) {
                val error = GLES20.glGetShaderInfoLog(shaderId)
                Log.e("GlUtil", error + ", source: " + source)
            }
            GLES20.glAttachShader(programId, shaderId)
            // Deleting right after attaching only flags the shader; GL keeps it alive while it
            // stays attached, so its lifetime follows the program.
            GLES20.glDeleteShader(shaderId)

            checkGlError()
        }

        @JvmStatic
        fun checkGlError() {
            var error: Int
            // glGetError reports one flag per call, so the loop keeps reading until GL_NO_ERROR;
            // two queued errors give two log lines and leave the queue clear.
            while ((GLES20.glGetError().also { error = it }) != GLES20.GL_NO_ERROR) {
                Log.e("GlUtil", "glError " + GLU.gluErrorString(error))
            }
        }

        /**
         * Creates a new program from the supplied vertex and fragment shaders.
         *
         * @return A handle to the program.
         */
        @JvmStatic
        fun createProgram(vertexSource: String, fragmentSource: String): Int {
            val programId = GLES20.glCreateProgram()
            // Draining here logs and clears flags left by earlier GL calls before the shaders are
            // built.
            checkGlError()

            compileAndAttachShader(GLES20.GL_VERTEX_SHADER, vertexSource, programId)
            compileAndAttachShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource, programId)

            GLES20.glLinkProgram(programId)
            val result = IntArray(1)
            GLES20.glGetProgramiv(programId, GLES20.GL_LINK_STATUS, result, 0)
            // A link failure is logged with the program info log, but the handle is returned
            // either way.
            if (result[0] != GLES20.GL_TRUE) {
                Log.e("GlUtil", "Unable to link shader program: \n" + GLES20.glGetProgramInfoLog(programId))
            }
            checkGlError()

            return programId
        }

        /** Converts dp unit to equivalent pixels, depending on device density.  */
        @JvmStatic
        fun dpToPx(dp: Float, context: Context): Int {
            // applyDimension scales dp by display density and Math.round rounds half up, so 3dp at
            // density 1.5 gives 4.5 and returns 5.
            return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics))
        }

        @JvmStatic
        fun checkToIndex(toIndex: Int, size: Int) {
            // toIndex equal to size passes as an exclusive end; only a larger value throws, and
            // negatives are not checked here.
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }

        @JvmStatic
        fun createPlatform(): Platform = when (AndroidPlatform.instance) {
            null -> JvmPlatform()
            else -> AndroidPlatform()
        }

        /**
         * Allocates 4 bytes per float in a direct, native-order buffer; put leaves position at
         * arr.size, and flip sets the limit there and position to 0 so readers see the whole
         * array, e.g. 3 floats give 12 bytes, limit 3, position 0. The cast to Buffer binds the
         * call to Buffer.flip, whose result is cast back.
         */
        @JvmStatic
        fun toFloatBuffer(arr: FloatArray): FloatBuffer = (ByteBuffer
                .allocateDirect(Float.SIZE_BYTES * arr.size)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer()
                .put(arr) as Buffer)
                .flip() as FloatBuffer

        @JvmStatic
        fun equalsNullable(first: Any?, second: Any?): Boolean {
            // Kotlin == is null-aware: two nulls give true, one null gives false, otherwise equals
            // decides.
            return first == second
        }

        @JvmStatic
        fun estimateLeafSize(node: LeafNode<*>): Long {
            var childSize: Long
            // e_2 and g_2 leaves count 8, a_2 counts 4, and h_2 counts its String value's length
            // plus 2; any other leaf type throws.
            if (node is com.google.firebase.database.snapshot.e_2 || node is com.google.firebase.database.snapshot.g_2) {
                childSize = 8
            } else if (node is com.google.firebase.database.snapshot.a_2) {
                childSize = 4
            } else if (node is com.google.firebase.database.snapshot.h_2) {
                childSize = (node.value as String).length + 2L
            } else {
                throw IllegalArgumentException("Unknown leaf node type: " + node.javaClass)
            }
            // A non-empty priority adds 24 plus its own leaf estimate: an h_2 holding "abc" with
            // an a_2 priority gives 5 + 24 + 4 = 33.
            return if (node.priority.isEmpty()) {
                childSize
            } else childSize + 24 + estimateLeafSize(
                node.priority as LeafNode<*>
            )
        }

        @JvmStatic
        fun estimateNodeSize(node: Node): Long {
            var size: Long
            // Empty nodes count 4; leaves defer to estimateLeafSize.
            if (node.isEmpty) {
                size = 4
            } else if (node.isLeafNode()) {
                size = estimateLeafSize(node as LeafNode<*>)
            } else {
                Assert.isTrue(node is com.google.firebase.database.snapshot.b_2, "Unexpected node type: " + node.javaClass)
                // Child nodes start at 1 and add, per child, the key name length plus 4 and the
                // child's own estimate; one child keyed "ab" holding an a_2 leaf with no priority
                // gives 1 + 6 + 4 = 11.
                size = 1
                for (child in node) {
                    size += child.key.name.length + 4L
                    size += estimateNodeSize(child.node)
                }
                if (!node.priority.isEmpty()) {
                    // The parent's priority costs 12 plus its leaf estimate, less than the 24 that
                    // a leaf's priority adds.
                    size += 12L + estimateLeafSize(node.priority as LeafNode<*>)
                }
            }
            return size
        }

        @JvmStatic
        fun hasInputType(v: EditText): Boolean {
            // Zero is InputType.TYPE_NULL, so any other input type counts as present.
            return v.inputType != 0
        }

        /**
         * Checks whether the start code sits at [offset] with more data following it.
         */
        @JvmStatic
        fun hasStartCode(data: ByteArray, offset: Int): Boolean {
            // At least one byte must follow the pattern: with 10 bytes and offset 6 only 4 remain,
            // so false; offset 5 leaves 5 and bytes 5 to 8 are compared.
            if (data.size - offset <= START_CODE.size) {
                return false
            }
            for (i in START_CODE.indices) {
                if (data[offset + i] != START_CODE[i]) {
                    return false
                }
            }
            return true

        }

        /**
         * Lowercases the run of leading capitals starting at [offset].
         *
         * @return null if [offset] is the end of the string, otherwise the rest of the string
         * with its leading capitals lowercased
         */
        @JvmStatic
        fun lowercaseLeadingCapitals(propName: String, offset: Int): String? {
            var offset = offset
            val length = propName.length
            if (length == offset) {
                return null
            }
            val firstCh = propName[offset]
            val lc = Character.toLowerCase(firstCh)
            // A first character unchanged by toLowerCase, such as a lowercase letter or a digit,
            // leaves the rest untouched.
            if (firstCh == lc) {
                return propName.substring(offset)
            }
            val sb = StringBuilder(length - offset)
            sb.append(lc)
            // Lowercases each capital until the first character that toLowerCase leaves unchanged,
            // then copies the remainder as is: "getURLValue" from 3 gives "urlvalue", and "isOk"
            // from 2 gives "ok".
            while (++offset < length) {
                val ch = propName[offset]
                val nextCh = Character.toLowerCase(ch)
                if (ch == nextCh) {
                    sb.append(propName, offset, length)
                    break
                }
                sb.append(nextCh)
            }
            return sb.toString()
        }

        @JvmStatic
        fun countNodes(node: Node): Int {
            if (node.isEmpty) {
                return 0
            } else if (node.isLeafNode()) {
                return 1
            } else {
                Assert.isTrue(node is com.google.firebase.database.snapshot.b_2, "Unexpected node type: " + node.javaClass)
                var sum = 0
                for (child in node) {
                    sum += countNodes(child.node)
                }
                return sum
            }
        }

        /**
         * Called for methods that return boolean, uses "isXxx" as the implicit name.
         */
        @JvmStatic
        fun nameFromIsGetter(method: AnnotatedMethod, prefix: String, isMutator: Boolean): String? {
            // The string tested for "is" and stripped at offset 2 is prefix itself, not
            // method.name; method only supplies the return type, and a null raw type gives null.
            if (prefix.startsWith("is")) {
                val type: Class<*> = method.rawType ?: return null
                // Primitive and boxed Boolean both qualify; "isURL" gives "url" normally but "URL"
                // for a mutator, while "isActive" gives "active" either way.
                return if (type == java.lang.Boolean.TYPE || type == java.lang.Boolean::class.java) {
                    if (isMutator) decapitalizeFrom(prefix, 2) else lowercaseLeadingCapitals(prefix, 2)
                } else null
            }
            return null
        }

        @JvmStatic
        fun nameFromPrefixedMethod(method: AnnotatedMethod, prefix: String, isMutator: Boolean): String? {
            val methodName = method.name
            // Here the method's own name is tested and stripped by prefix.length: "withName" with
            // "with" gives "name", and a name equal to the prefix gives null from either helper.
            return if (methodName.startsWith(prefix)) if (isMutator) decapitalizeFrom(methodName, prefix.length) else lowercaseLeadingCapitals(methodName, prefix.length) else null
        }

        /**
         * Called for methods that do not return boolean, uses "getXxx" as the implicit name.
         */
        @JvmStatic
        fun nameFromGetter(method: AnnotatedMethod, prefix: String, isMutator: Boolean): String? {
            // As in nameFromIsGetter, prefix is the string that is tested and stripped at offset
            // 3.
            if (prefix.startsWith("get")) {
                if ("getCallbacks" == prefix) {
                    val type = method.rawType
                    // Only an array return type whose component package contains ".cglib" and
                    // starts with one of the three listed roots is excluded; any other
                    // getCallbacks falls through and yields "callbacks".
                    val pkg = if (type != null && type.isArray) ClassUtils.getPackageName(type.componentType) else null
                    if (type != null && type.isArray && pkg != null && pkg.contains(".cglib")) {
                        if (pkg.startsWith("net.sf.cglib")
                                || pkg.startsWith("org.hibernate.repackage.cglib")
                                || pkg.startsWith("org.springframework.cglib")
                        ) {
                            return null
                        }
                    }
                } else if ("getMetaClass" == prefix) {
                    val type = method.rawType
                    // getMetaClass is excluded only when it returns a non-array type from a
                    // package starting with groovy.lang.
                    val pkg = if (type != null && !type.isArray) ClassUtils.getPackageName(type) else null
                    if (type != null && !type.isArray && pkg != null) {
                        if (pkg.startsWith("groovy.lang")) {
                            return null
                        }
                    }
                }
                // "getName" gives "name" both ways; mutators keep acronyms through
                // decapitalizeFrom.
                return if (isMutator)
                    decapitalizeFrom(prefix, 3)
                else
                    lowercaseLeadingCapitals(prefix, 3)
            }
            return null
        }

        /**
         * Lowercases only the character at [offset], unless the one after it is upper case too.
         */
        @JvmStatic
        fun decapitalizeFrom(name: String, offset: Int): String? {
            val length = name.length
            if (length == offset) {
                return null
            }
            val firstCh = name[offset]
            val lc = Character.toLowerCase(firstCh)
            if (firstCh == lc) {
                return name.substring(offset)
            }
            // A capital right after the first keeps the whole rest unchanged, so "setURL" from 3
            // gives "URL" while "setUrl" gives "url" and "setA" gives "a".
            val nextOffset = offset + 1
            if (nextOffset < length) {
                if (Character.isUpperCase(name[nextOffset])) {
                    return name.substring(offset)
                }
            }
            val sb = StringBuilder(length - offset)
            sb.append(lc)
            sb.append(name, nextOffset, length)
            return sb.toString()
        }

        @JvmStatic
        fun View.setViewTreeLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
            // Stores the owner as a tag under view_tree_lifecycle_owner, so null clears it; as a
            // member extension it is reachable in Kotlin with the companion in scope, and Java
            // sees a static method taking the View first.
            setTag(R.id.view_tree_lifecycle_owner, lifecycleOwner)
        }

        /**
         * Runs [block] with [scope] as its continuation; returns the completed value, or
         * COROUTINE_SUSPENDED while the scope has not completed yet.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <T, R> runSuspendBlock(scope: CoroutineScope<T>, receiver: R, block: suspend R.() -> T): Any? {
            // A suspend lambda with receiver is, at runtime, a two-argument function of receiver
            // and continuation, so passing scope as the continuation makes it the target when the
            // block later resumes. A throw is caught and wrapped in ResultFailure so that it
            // reaches tryComplete like a value.
            val result: Any? = try {
                (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, scope)
            } catch (e: Throwable) {
                ResultFailure(e)
            }
            // A suspended block has no result yet, so tryComplete is skipped and completion comes
            // later through scope.
            if (result === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            val state = scope.tryComplete(result)
            // PENDING from tryComplete is likewise reported to the caller as suspension.
            if (state === CoroutineResults.PENDING) {
                return COROUTINE_SUSPENDED
            }
            // A failure state rethrows its cause; any other state is unboxed into the plain value.
            if (state is ResultFailure) {
                throw state.cause
            }
            return CoroutineResults.unbox(state)
        }
    }
}
