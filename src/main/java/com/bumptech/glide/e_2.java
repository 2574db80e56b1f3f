/*
 * Groups static helpers: wire-format readers, task and future utilities, Room database helpers, UI
 * and theme helpers, a calculator-operation factory and an abstract metadata-decoding hook. Each
 * wire reader takes a byte array and a start offset, returns the offset just past what it
 * consumed, and leaves its value in the registers argument: 32-bit varints in y, 64-bit varints in
 * H, and strings, byte strings and messages in I. Composite readers such as A, E and K first call
 * the varint readers F and G to learn a tag or length, then read the payload. The task helpers
 * wait on or combine tasks through listeners run on an immediate executor.
 */
package com.bumptech.glide;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

import com.ixvinix.overlay.OverlaysApp;
import com.ixvinix.overlay.R;
import com.ixvinix.overlay.model.provider.preferences.MultiProvider;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.gms.common.internal.x_2;
import com.google.android.gms.internal.ads.u3_2;
import com.google.android.gms.internal.play_billing.a0_2;
import com.google.android.gms.internal.play_billing.a1_2;
import com.google.android.gms.internal.play_billing.k1_2;
import com.google.android.gms.internal.play_billing.m1_2;
import com.google.android.gms.internal.play_billing.q0;
import com.google.android.gms.internal.play_billing.w_2;
import com.google.android.gms.internal.play_billing.x0_2;
import com.google.android.gms.internal.play_billing.zzci;

import activity.BackDispatcherOwner;
import activity.ViewTags;

import appcontext.ContextProvider;

import assertions.StateChecks;

import builders.BackingMap;
import builders.BuiltList;
import builders.BuiltListIterator;
import builders.BuiltSet;

import calculator.CalculationOperation;

import checks.Checks;

import closing.Closeables;

import continuations.CollectResults;

import kotlinx.coroutines.Deferred;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import decoder.InputBuffer;

import deferred.CompletionForwarder;
import deferred.FutureTag;

import executors.ImmediateExecutor;

import futures.CompleterFuture;
import futures.FutureCompleter;
import futures.ResolvableResult;

import handlers.LooperExecutor;

import insets.WindowDecor;

import maps.MapSizing;

import operations.BinaryOperation;
import app.math.UnaryOperation;

import prefs.PrefsHolder;

import androidx.sqlite.db.SupportSQLiteQuery;

import kotlin.Result.Failure;

import app.overlay.task.TaskRunnable;


import strings.StringChecks;

import tasks.AwaitListener;
import tasks.CompletableTask;
import tasks.PendingTask;
import tasks.TaskExecutors;
import tasks.WhenAllCounter;

import utf8.ByteChecks;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class e_2 {
    // Parses consecutive length-delimited messages that share the same tag into the list.
    public static int A(x0_2 schema, int tag, byte[] bytes, int offset, int limit,
            com.google.android.gms.internal.play_billing.i_2 list, u3_2 registers) throws zzci {
        // The caller has already read the first tag, so the first message is merged from offset
        // without a tag check. Each message is passed to schema.b after its bytes are merged and
        // before it joins the list.
        w_2 message = schema.a();
        int position = K(message, schema, bytes, offset, limit, registers);
        schema.b(message);
        registers.I = message;
        list.add(message);
        // After each message the next tag is read into registers.y. When it differs from tag the
        // loop stops, and position still points at that tag's first byte so the caller reads it
        // again. Example: two copies of field 2 followed by field 3 leave two messages in the list
        // and return the offset of field 3's tag.
        while (position < limit) {
            int next = F(bytes, position, registers);
            if (tag != registers.y) {
                break;
            }
            w_2 nextMessage = schema.a();
            position = K(nextMessage, schema, bytes, next, limit, registers);
            schema.b(nextMessage);
            registers.I = nextMessage;
            list.add(nextMessage);
        }
        return position;
    }

    public static int B(byte[] bytes, int offset, com.google.android.gms.internal.play_billing.i_2 list, u3_2 registers) {
        throw new ClassCastException();
    }

    // Reads a length-prefixed string without validating its UTF-8.
    public static int C(byte[] bytes, int offset, u3_2 registers) throws zzci {
        int position = F(bytes, offset, registers);
        int length = registers.y;
        // A length whose varint sets the sign bit, meaning one above Integer.MAX_VALUE, is
        // rejected here rather than passed to the String constructor.
        if (length < 0) {
            throw zzci.b();
        }
        // An empty string returns without touching the bytes after the length.
        if (length == 0) {
            registers.I = "";
            return position;
        }
        registers.I = new String(bytes, position, length, a0_2.a);
        return position + length;
    }

    // Reads a length-prefixed string, decoding and validating its UTF-8 byte by byte.
    public static int D(byte[] bytes, int offset, u3_2 registers) throws zzci {
        int position = F(bytes, offset, registers);
        int length = registers.y;
        if (length < 0) {
            throw zzci.b();
        }
        if (length == 0) {
            registers.I = "";
            return position;
        }
        k1_2 processor = m1_2.a;
        int size = bytes.length;
        // One sign test covers three bounds: the OR is negative if position, length or the bytes
        // left after the slice is negative. Example: size 10, position 8 and length 5 give 10 - 8
        // - 5 = -3, so it throws.
        if ((size - position - length | (position | length)) < 0) {
            throw new ArrayIndexOutOfBoundsException(String.format("buffer length=%d, index=%d, size=%d",
                    Integer.valueOf(size), Integer.valueOf(position), Integer.valueOf(length)));
        }
        int end = position + length;
        // Sized by byte count, which is enough because no UTF-8 sequence yields more chars than it
        // has bytes; four bytes give a two-char surrogate pair.
        char[] chars = new char[length];
        int count = 0;
        // Leading ASCII bytes are copied directly until the first byte with the high bit set. The
        // main loop below then decodes one sequence per pass.
        while (position < end) {
            byte b = bytes[position];
            if (b < 0) {
                break;
            }
            position++;
            chars[count] = (char) b;
            count++;
        }
        while (position < end) {
            int next = position + 1;
            byte first = bytes[position];
            // After a multi-byte sequence, a run of ASCII is again copied in a tight inner loop
            // before control returns to the lead-byte checks.
            if (first >= 0) {
                chars[count] = (char) first;
                count++;
                position = next;
                while (position < end) {
                    byte ascii = bytes[position];
                    if (ascii < 0) {
                        break;
                    }
                    position++;
                    chars[count] = (char) ascii;
                    count++;
                }
                continue;
            }
            // Signed values below -32 are the bytes 0x80 to 0xDF. Those below -62, 0x80 to 0xC1,
            // are stray continuation bytes or overlong two-byte forms and are rejected.
            if (first < -32) {
                if (next >= end) {
                    throw zzci.a();
                }
                position += 2;
                byte second = bytes[next];
                int nextCount = count + 1;
                if (first < -62 || ByteChecks.isNotTrailingByte(second)) {
                    throw zzci.a();
                }
                // Five bits come from the lead and six from the trailer. Example: C3 A9 gives
                // (0x03 << 6) | 0x29 = 0xE9.
                chars[count] = (char) (second & 0x3f | (first & 0x1f) << 6);
                count = nextCount;
                continue;
            }
            if (first < -16) {
                // Three-byte leads, 0xE0 to 0xEF, need two more bytes before end.
                if (next >= end - 1) {
                    throw zzci.a();
                }
                int thirdIndex = position + 2;
                byte second = bytes[next];
                position += 3;
                byte third = bytes[thirdIndex];
                int nextCount = count + 1;
                if (!ByteChecks.isNotTrailingByte(second)) {
                    // After 0xE0 the second byte must be at least 0xA0 (-96), which rejects
                    // overlong forms. After 0xED it must be below 0xA0, which rejects encoded
                    // surrogates.
                    if (first == -32) {
                        if (second < -96) {
                            throw zzci.a();
                        }
                        first = -32;
                    }
                    if (first == -19) {
                        if (second >= -96) {
                            throw zzci.a();
                        }
                        first = -19;
                    }
                    if (!ByteChecks.isNotTrailingByte(third)) {
                        chars[count] = (char) ((second & 0x3f) << 6 | (first & 0xf) << 12 | third & 0x3f);
                        count = nextCount;
                        continue;
                    }
                }
                throw zzci.a();
            }
            // The remaining leads are 0xF0 and above, and they need three more bytes before end.
            if (next >= end - 2) {
                throw zzci.a();
            }
            byte second = bytes[next];
            int fourthIndex = position + 3;
            byte third = bytes[position + 2];
            position += 4;
            byte fourth = bytes[fourthIndex];
            // The shifted sum rejects leads above 0xF4, 0xF0 followed by a byte below 0x90
            // (overlong) and 0xF4 followed by 0x90 or more (beyond U+10FFFF). Example: F0 80 gives
            // -128 + 112 + 0 = -16, and -16 >> 30 is -1, so it throws.
            if (ByteChecks.isNotTrailingByte(second) || second + 112 + (first << 28) >> 30 != 0
                    || ByteChecks.isNotTrailingByte(third) || ByteChecks.isNotTrailingByte(fourth)) {
                throw zzci.a();
            }
            // Example: F0 9F 98 80 assembles 0x1F000 | 0x600 = 0x1F600.
            int codePoint = (second & 0x3f) << 12 | (first & 7) << 18 | (third & 0x3f) << 6 | fourth & 0x3f;
            // Split the supplementary code point into a surrogate pair.
            chars[count] = (char) ((codePoint >>> 10) + 55232);
            // For 0x1F600 the high unit is 0x7D + 0xD7C0 = 0xD83D and the low unit is 0x200 +
            // 0xDC00 = 0xDE00.
            chars[count + 1] = (char) ((codePoint & 0x3ff) + 56320);
            count += 2;
        }
        registers.I = new String(chars, 0, count);
        // position equals end here, because the loop only exits once every byte of the slice has
        // been consumed.
        return end;
    }

    // Stores a field of any wire type as an unknown field.
    public static int E(int tag, byte[] bytes, int offset, int limit, a1_2 unknownFields, u3_2 registers) throws zzci {
        // The field number sits in the bits above the low three, so any tag below 8 names field
        // zero and is rejected.
        if (tag >>> 3 == 0) {
            throw new zzci("Protocol message contained an invalid tag (zero).");
        }
        // Wire types 0, 1, 2, 3 and 5 are handled. Type 4, a stray end-group, and types 6 and 7
        // reach the throw with the same message.
        int wireType = tag & 7;
        if (wireType != 0) {
            if (wireType != 1) {
                if (wireType != 2) {
                    if (wireType != 3) {
                        if (wireType != 5) {
                            throw new zzci("Protocol message contained an invalid tag (zero).");
                        }
                        unknownFields.c(tag, y(offset, bytes));
                        offset += 4;
                        return offset;
                    }
                    // The end tag keeps the field number and swaps the wire type for 4. Example:
                    // tag 0x0B (field 1, start group) expects 0x0C.
                    int endGroupTag = tag & ~7 | 4;
                    a1_2 group = a1_2.b();
                    int innerTag = 0;
                    // Each inner field is stored into the nested group by a recursive call, so
                    // groups nest as deep as the stack allows. The loop stops only on the matching
                    // end tag or at limit.
                    for (; offset < limit; offset = E(innerTag, bytes, offset, limit, group, registers)) {
                        offset = F(bytes, offset, registers);
                        innerTag = registers.y;
                        if (innerTag == endGroupTag) {
                            break;
                        }
                    }
                    // Running out of input before the matching end tag is an error, and the group
                    // is stored only once it is complete.
                    if (offset > limit || innerTag != endGroupTag) {
                        throw zzci.c();
                    }
                    unknownFields.c(tag, group);
                    return offset;
                }
                int position = F(bytes, offset, registers);
                int length = registers.y;
                if (length < 0) {
                    throw zzci.b();
                }
                // The length must fit within the bytes left in the array.
                if (length > bytes.length - position) {
                    throw zzci.d();
                }
                if (length == 0) {
                    unknownFields.c(tag, com.google.android.gms.internal.play_billing.l_2.H);
                } else {
                    unknownFields.c(tag, com.google.android.gms.internal.play_billing.l_2.n(bytes, position, length));
                }
                return position + length;
            }
            unknownFields.c(tag, L(offset, bytes));
            offset += 8;
            return offset;
        }
        // Varint fields are kept as 64-bit values, so the full varint width is preserved.
        int position = I(bytes, offset, registers);
        unknownFields.c(tag, registers.H);
        return position;
    }

    // Reads a 32-bit varint into registers.y.
    public static int F(byte[] bytes, int offset, u3_2 registers) {
        int next = offset + 1;
        byte first = bytes[offset];
        // Bytes 0 to 127 are a complete one-byte varint; any other first byte continues in G.
        if (first >= 0) {
            registers.y = first;
            return next;
        }
        return G(first, next, registers, bytes);
    }

    // Continues a 32-bit varint after its first byte; bytes beyond 32 bits are skipped.
    public static int G(int firstByte, int offset, u3_2 registers, byte[] bytes) {
        byte second = bytes[offset];
        int afterSecond = offset + 1;
        // Each byte adds seven payload bits at the next multiple of seven, and a non-negative byte
        // ends the varint. Example: AC 02 gives 0x2C | (2 << 7) = 300.
        int bits7 = firstByte & 0x7f;
        if (second >= 0) {
            registers.y = bits7 | second << 7;
            return afterSecond;
        }
        int bits14 = bits7 | (second & 0x7f) << 7;
        int afterThird = offset + 2;
        byte third = bytes[afterSecond];
        if (third >= 0) {
            registers.y = bits14 | third << 14;
            return afterThird;
        }
        int bits21 = bits14 | (third & 0x7f) << 14;
        int afterFourth = offset + 3;
        byte fourth = bytes[afterThird];
        if (fourth >= 0) {
            registers.y = bits21 | fourth << 21;
            return afterFourth;
        }
        int bits28 = bits21 | (fourth & 0x7f) << 21;
        int position = offset + 4;
        byte fifth = bytes[afterFourth];
        if (fifth >= 0) {
            registers.y = bits28 | fifth << 28;
            return position;
        }
        // Payload bits of the fifth byte above bit 31 are lost in the shift, and any further
        // continuation bytes are skipped. A negative int32 written as a ten-byte varint therefore
        // still yields its low 32 bits.
        int value = bits28 | (fifth & 0x7f) << 28;
        int next;
        while (true) {
            next = position + 1;
            if (bytes[position] >= 0) {
                break;
            }
            position = next;
        }
        registers.y = value;
        return next;
    }

    public static void H(byte[] bytes, int offset, com.google.android.gms.internal.play_billing.i_2 list, u3_2 registers) {
        throw new ClassCastException();
    }

    // Reads a 64-bit varint into registers.H.
    public static int I(byte[] bytes, int offset, u3_2 registers) {
        long first = bytes[offset];
        int next = offset + 1;
        if (first >= 0L) {
            registers.H = first;
            return next;
        }
        // Two bytes are combined before the loop, so position already points past the second. The
        // loop then adds seven bits per byte until it reaches a byte without the high bit.
        int position = offset + 2;
        byte b = bytes[next];
        long value = first & 0x7fL | (long) (b & 0x7f) << 7;
        int shift = 7;
        while (b < 0) {
            b = bytes[position];
            shift += 7;
            value |= (long) (b & 0x7f) << shift;
            position++;
        }
        registers.H = value;
        return position;
    }

    public static int J(Object message, x0_2 schema, byte[] bytes, int offset, int limit, int endGroup, u3_2 registers) {
        // The schema must be a q0, or the cast throws ClassCastException. The message is also left
        // in registers.I.
        int position = ((q0) schema).A(message, bytes, offset, limit, endGroup, registers);
        registers.I = message;
        return position;
    }

    // Merges a length-prefixed message into the given instance.
    public static int K(Object message, x0_2 schema, byte[] bytes, int offset, int limit, u3_2 registers) throws zzci {
        // The length varint has a one-byte fast path; longer lengths continue in G with the first
        // byte.
        int position = offset + 1;
        int length = bytes[offset];
        if (length < 0) {
            position = G(length, position, registers, bytes);
            length = registers.y;
        }
        // The length is checked against limit, not the array end, so a nested message cannot read
        // past its enclosing field.
        if (length < 0 || length > limit - position) {
            throw zzci.d();
        }
        int end;
        int result = end = length + position;
        // schema.h receives only the slice between position and end, and the returned offset is
        // that end whatever h consumes.
        schema.h(message, bytes, position, end, registers);
        registers.I = message;
        return result;
    }

    // Reads a little-endian 64-bit value.
    public static long L(int offset, byte[] bytes) {
        // Byte offset + i supplies bits 8i to 8i+7. Masking with 0xffL stops sign extension from
        // spreading into higher bits.
        return bytes[offset] & 0xffL | (bytes[offset + 1] & 0xffL) << 8 | (bytes[offset + 2] & 0xffL) << 16
                | (bytes[offset + 3] & 0xffL) << 24 | (bytes[offset + 4] & 0xffL) << 32
                | (bytes[offset + 5] & 0xffL) << 40 | (bytes[offset + 6] & 0xffL) << 48
                | (bytes[offset + 7] & 0xffL) << 56;
    }

    /**
     * Adapts a Deferred into a CompleterFuture. The completer and the future are linked both ways,
     * then a CompletionForwarder holding the completer and the deferred is registered on the
     * deferred. If registration throws, the future's delegate fails with that exception instead of
     * the caller seeing it.
     */
    public static CompleterFuture a(Deferred deferred) {
        FutureCompleter completer = new FutureCompleter();
        completer.cancellation = new ResolvableResult();
        CompleterFuture future = new CompleterFuture(completer);
        completer.future = future;
        completer.tag = FutureTag.class;
        try {
            deferred.invokeOnCompletion(false, true, new CompletionForwarder(0, completer, deferred));
            // The tag is replaced only after registration succeeds; on failure it keeps
            // FutureTag.class.
            completer.tag = "Deferred.asListenableFuture";
        } catch (Exception exception) {
            future.delegate.setException(exception);
        }
        return future;
    }

    /**
     * Blocks until task finishes or the timeout expires. An already-complete task is unwrapped at
     * once. Otherwise one AwaitListener is registered for success, failure and cancellation on the
     * immediate executor, so the latch opens whichever way the task ends.
     */
    public static Object b(PendingTask task, long timeout, TimeUnit unit) throws InterruptedException, ExecutionException,
            TimeoutException {
        x_2.h("Must not be called on the main application thread");
        x_2.g();
        x_2.j("Task must not be null", task);
        x_2.j("TimeUnit must not be null", unit);
        if (task.isComplete()) {
            return x(task);
        }
        AwaitListener listener = new AwaitListener(0);
        ImmediateExecutor executor = TaskExecutors.immediate;
        task.addSuccessListener(executor, listener);
        task.addFailureListener(executor, listener);
        task.addCancelListener(executor, listener);
        // await returns false when the time runs out, and that becomes a TimeoutException.
        if (!listener.latch.await(timeout, unit)) {
            throw new TimeoutException("Timed out waiting for Task");
        }
        return x(task);
    }

    /**
     * Works like b but waits with no time limit, so it blocks for as long as the task stays
     * unfinished.
     */
    public static Object c(CompletableTask task) throws InterruptedException, ExecutionException {
        x_2.h("Must not be called on the main application thread");
        x_2.g();
        if (task.isComplete()) {
            return x(task);
        }
        AwaitListener listener = new AwaitListener(0);
        ImmediateExecutor executor = TaskExecutors.immediate;
        task.addSuccessListener(executor, listener);
        task.addFailureListener(executor, listener);
        task.addCancelListener(executor, listener);
        listener.latch.await();
        return x(task);
    }

    /**
     * Finalizes the set's backing map and returns the shared EMPTY instance when the map holds
     * nothing, so callers may get a different object from the one they passed.
     */
    public static BuiltSet d(BuiltSet set) {
        BackingMap backing = set.backing;
        backing.build();
        return backing.size <= 0 ? BuiltSet.EMPTY : set;
    }

    /**
     * The task and the callable are handed to executor inside a TaskRunnable, and the task is
     * returned whether or not the executor has run it yet.
     */
    public static CompletableTask e(Executor executor, Callable callable) {
        x_2.j("Executor must not be null", executor);
        CompletableTask task = new CompletableTask();
        executor.execute(new TaskRunnable(24, task, callable));
        return task;
    }

    /**
     * Wraps a throwable as a kotlin Result failure value; t rethrows such a value.
     */
    public static final Failure f(Throwable exception) {
        Checks.checkParameter("exception", exception);
        return new Failure(exception);
    }

    public static final RoomDatabase.Builder g(Context context, Class databaseClass, String name) {
        Checks.checkParameter("context", context);
        // Null and blank names are both rejected before any builder is made.
        if (StringChecks.isNullOrBlank(name)) {
            throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
        }
        return new RoomDatabase.Builder(context, databaseClass, name);
    }

    // Converts dp to pixels.
    public static int j(int dp) {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, and the system display metrics are used rather
        // than those of a context. The float is truncated, so 3 dp at density 2.75 gives 8.25 and
        // returns 8.
        return (int) TypedValue.applyDimension(1, dp, Resources.getSystem().getDisplayMetrics());
    }

    // Drops the triggers that keep FTS content tables in sync.
    public static final void k(SupportSQLiteDatabase database) {
        // All names are collected and the cursor is closed before any DROP runs, so the schema is
        // not changed while the query is still open.
        BuiltList names = new BuiltList(10);
        Cursor cursor = database.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        } catch (Throwable error) {
            // On a read failure the cursor is closed through closeFinally before the error leaves
            // the method.
            try {
                throw error;
            } finally {
                Closeables.closeFinally(cursor, error);
            }
        }
        Closeables.closeFinally(cursor, null);
        ListIterator iterator = names.listIterator(0);
        while (true) {
            BuiltListIterator listIterator = (BuiltListIterator) iterator;
            if (!listIterator.hasNext()) {
                return;
            }
            String triggerName = (String) listIterator.next();
            Checks.checkValue("triggerName", triggerName);
            // Only triggers with this prefix are dropped. IF EXISTS keeps a trigger that is
            // already gone from failing the statement.
            if (triggerName.startsWith("room_fts_content_sync_")) {
                database.execSQL("DROP TRIGGER IF EXISTS ".concat(triggerName));
            }
        }
    }

    /**
     * Returns a task that has already failed with exception; n is its success counterpart.
     */
    public static CompletableTask l(Exception exception) {
        CompletableTask task = new CompletableTask();
        task.setException(exception);
        return task;
    }

    /**
     * Maps an operation id to an operation object. The unary ids ignore second, and any unknown id
     * returns null, so callers must check the result.
     */
    public static CalculationOperation m(String id, double first, double second) {
        Checks.checkParameter("id", id);
        switch (id) {
            case "divide":
                return new BinaryOperation(first, second, 0);
            case "factorial":
                return new UnaryOperation(first, 0);
            case "percent":
                return new BinaryOperation(first, second, 3);
            case "plus":
                return new BinaryOperation(first, second, 4);
            case "root":
                return new UnaryOperation(first, 1);
            case "minus":
                return new BinaryOperation(first, second, 1);
            case "power":
                return new BinaryOperation(first, second, 5);
            case "multiply":
                return new BinaryOperation(first, second, 2);
            default:
                break;
        }
        return null;
    }

    public static CompletableTask n(Object result) {
        CompletableTask task = new CompletableTask();
        task.setResult(result);
        return task;
    }

    // Resolves the theme style from the stored preference, following the system night mode by default.
    public static int o() {
        SharedPreferences preferences = PrefsHolder.preferences;
        OverlaysApp app = OverlaysApp.instance;
        // The system key is the default. A stored value replaces it unless that value is "unset".
        String theme = ContextProvider.get().getString(R.string.prefs_key_theme_system);
        int code = MultiProvider.matchCode;
        Uri uri = d_2.e(1, theme, "prefs_selected_theme");
        // A null cursor or an empty result leaves the system default in place.
        Cursor cursor = ContextProvider.get().getContentResolver().query(uri, null, null, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                String stored = cursor.getString(cursor.getColumnIndexOrThrow("value"));
                if (!Checks.areEqual(stored, "unset") && !Checks.areEqual(stored, theme)) {
                    theme = stored;
                }
            }
            cursor.close();
        }
        // The light key keeps the default style and the dark key always selects the dark style.
        // Any other value, including the system key, follows the configuration.
        int style = R.style.Overlays_Theme_Default;
        if (theme != null) {
            if (!theme.equals(ContextProvider.get().getString(R.string.prefs_key_theme_light))) {
                if (!theme.equals(ContextProvider.get().getString(R.string.prefs_key_theme_dark))) {
                    // 0x30 is Configuration.UI_MODE_NIGHT_MASK and 32 is UI_MODE_NIGHT_YES, so the
                    // dark style is used only while the device is in night mode.
                    if ((ContextProvider.get().getResources().getConfiguration().uiMode & 0x30) == 32) {
                        style = R.style.Overlays_Theme_Dark;
                    }
                    return style;
                }
                style = R.style.Overlays_Theme_Dark;
            }
            return style;
        }
        return style;
    }

    public static HashSet p(Object... items) {
        // The capacity is derived from the item count so the set need not grow. Duplicate items
        // collapse, so the set may hold fewer entries than items.
        HashSet set = new HashSet<>(MapSizing.capacityFor(items.length));
        for (Object item : items) {
            set.add(item);
        }
        return set;
    }

    public static final Cursor q(RoomDatabase db, SupportSQLiteQuery sqLiteQuery) {
        Checks.checkParameter("db", db);
        Checks.checkParameter("sqLiteQuery", sqLiteQuery);
        // No cancellation signal is passed to the query.
        return db.query(sqLiteQuery, null);
    }

    public static final void r(View view, BackDispatcherOwner owner) {
        Checks.checkParameter("<this>", view);
        // The owner is stored as a tag on view under that key, and passing null sets the tag to
        // null.
        view.setTag(ViewTags.view_tree_on_back_pressed_dispatcher_owner, owner);
    }

    // Below API 30 the layout flags (0x700) are cleared or set on the decor view instead.
    public static void s(Window window, boolean fitsSystemWindows) {
        if (Build.VERSION.SDK_INT >= 30) {
            WindowDecor.setFitsSystemWindows(window, fitsSystemWindows);
        } else {
            View decorView = window.getDecorView();
            int systemUiVisibility = decorView.getSystemUiVisibility();
            // 0x700 combines SYSTEM_UI_FLAG_LAYOUT_STABLE, LAYOUT_HIDE_NAVIGATION and
            // LAYOUT_FULLSCREEN. Passing true removes them so content stays clear of the system
            // bars; passing false adds them so content is laid out behind the bars.
            decorView.setSystemUiVisibility(fitsSystemWindows ? systemUiVisibility & ~0x700 : systemUiVisibility | 0x700);
        }
    }

    // Rethrows the exception held by a failed result.
    public static final void t(Object result) {
        try {
            // Any other value, including a successful result, returns normally.
            if (result instanceof Failure) {
                throw ((Failure) result).exception;
            }
        } catch (Throwable thrown) {
            // sneakyThrow lets a checked throwable leave this method without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    public static CompletableTask u(List tasks) {
        // A null or empty list yields a task that has already completed with null.
        if (tasks != null && !tasks.isEmpty()) {
            // Every element is checked before any listener is added, so a null element throws
            // without leaving listeners on the other tasks.
            Iterator iterator = tasks.iterator();
            while (iterator.hasNext()) {
                if ((PendingTask) iterator.next() == null) {
                    throw new NullPointerException("null tasks are not accepted");
                }
            }
            CompletableTask result = new CompletableTask();
            // One WhenAllCounter, sized to the list and given result, is registered on each task
            // for success, failure and cancellation.
            WhenAllCounter counter = new WhenAllCounter(tasks.size(), result);
            for (PendingTask task : (List<PendingTask>) tasks) {
                ImmediateExecutor executor = TaskExecutors.immediate;
                task.addSuccessListener(executor, counter);
                task.addFailureListener(executor, counter);
                task.addCancelListener(executor, counter);
            }
            return result;
        }
        return n(null);
    }

    /**
     * With no tasks it returns an already-completed empty list. Otherwise it waits on all of them
     * through u, then maps the finished tasks through CollectResults on the default executor.
     */
    public static CompletableTask v(PendingTask... tasks) {
        if (tasks.length == 0) {
            return n(Collections.emptyList());
        }
        Collection collection = Arrays.asList(tasks);
        LooperExecutor executor = TaskExecutors.defaultExecutor;
        CompletableTask result;
        if (collection != null && !collection.isEmpty()) {
            List list = (List) collection;
            result = u(list).continueWith(executor, new CollectResults(list));
        } else {
            result = n(Collections.emptyList());
        }
        return result;
    }

    // Reads a length-prefixed byte string.
    public static int w(byte[] bytes, int offset, u3_2 registers) throws zzci {
        int position = F(bytes, offset, registers);
        int length = registers.y;
        if (length < 0) {
            throw zzci.b();
        }
        if (length > bytes.length - position) {
            throw zzci.d();
        }
        // Zero-length fields share l_2.H instead of making a new slice.
        if (length == 0) {
            registers.I = com.google.android.gms.internal.play_billing.l_2.H;
            return position;
        }
        registers.I = com.google.android.gms.internal.play_billing.l_2.n(bytes, position, length);
        return position + length;
    }

    /**
     * Unwraps a finished task: success returns its result, cancellation throws
     * CancellationException, and any other outcome wraps the task's exception in
     * ExecutionException. The task must be a CompletableTask for the cancel check to work. b and c
     * call it only once the task is complete.
     */
    public static Object x(PendingTask task) throws ExecutionException {
        if (task.isSuccessful()) {
            return task.getResult();
        }
        if (((CompletableTask) task).canceled) {
            throw new CancellationException("Task is already canceled");
        }
        throw new ExecutionException(task.getException());
    }

    // Reads a little-endian 32-bit value.
    public static int y(int offset, byte[] bytes) {
        int first = bytes[offset] & 0xff;
        int second = bytes[offset + 1] & 0xff;
        int third = bytes[offset + 2] & 0xff;
        // Example: bytes 01 02 03 04 read as 0x04030201.
        return (bytes[offset + 3] & 0xff) << 24 | (second << 8 | first | third << 16);
    }

    /**
     * Creates a fresh message, fills it from a group through J, passes it to schema.b and leaves
     * it in registers.I. Returns the offset that J reports.
     */
    public static int z(x0_2 schema, byte[] bytes, int offset, int limit, int endGroup, u3_2 registers) {
        w_2 message = schema.a();
        int position = J(message, schema, bytes, offset, limit, endGroup, registers);
        schema.b(message);
        registers.I = message;
        return position;
    }

    /**
     * The buffer must start at position 0 and be backed by an array at offset 0, so a subclass can
     * index buffer.array() directly. Buffers carrying the Integer.MIN_VALUE flag give null without
     * calling i.
     */
    public Metadata h(InputBuffer inputBuffer) {
        ByteBuffer buffer = inputBuffer.data;
        // getClass() throws NullPointerException when the buffer is null, before any other check
        // runs.
        buffer.getClass();
        StateChecks.checkArgument(buffer.position() == 0 && buffer.hasArray() && buffer.arrayOffset() == 0);
        return inputBuffer.hasFlag(Integer.MIN_VALUE) ? null : i(inputBuffer, buffer);
    }

    /**
     * Subclasses decode the buffer here; h calls this only for buffers that pass its checks.
     */
    public abstract Metadata i(InputBuffer inputBuffer, ByteBuffer buffer);

    /**
     * The cast to T is erased, so a checked throwable is thrown without being declared. The
     * RuntimeException return type only lets callers write throw, and nothing is ever returned.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
