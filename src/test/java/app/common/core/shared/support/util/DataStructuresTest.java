package app.common.core.shared.support.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;
import com.google.common.collect.a;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import okio.FileHandle;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DataStructuresTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void byteArrayIteratorGivesEachByteThenSignalsTheEnd() {
        ByteArrayIterator iterator = new ByteArrayIterator(new byte[] {4, 5});
        assertEquals(4, iterator.nextByte());
        assertTrue(iterator.hasNext());
        assertEquals(5, iterator.nextByte());
        assertFalse(iterator.hasNext());
        try {
            iterator.nextByte();
        } catch (NoSuchElementException expected) {
            assertEquals(2, iterator.getPosition());
            return;
        }
        throw new AssertionError("no NoSuchElementException");
    }

    /** A file whose reads return at most three bytes at a time, as RandomAccessFile may. */
    private static final class ShortReadFile extends RandomAccessFile {
        ShortReadFile(File file) throws IOException {
            super(file, "r");
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            return super.read(b, off, Math.min(len, 3));
        }
    }

    @Test
    public void randomAccessFileSourceReadsAtAnOffsetAcrossShortReads() throws IOException {
        File file = folder.newFile();
        Files.write(file.toPath(), "0123456789abcdef".getBytes());
        try (FileHandle handle = new RandomAccessFileSource(new ShortReadFile(file))) {
            byte[] out = new byte[10];
            assertEquals(8, handle.read(4, out, 1, 8));
            assertArrayEquals("\u0000456789ab\u0000".getBytes(), out);
            assertEquals(16, handle.size());
            assertEquals(-1, handle.read(16, out, 0, 4));
        }
    }

    @Test(expected = NoSuchElementException.class)
    public void emptyLongCursorHasNoEntries() {
        assertFalse(LongCursor.EMPTY.next());
        LongCursor.EMPTY.getKey();
    }

    @Test
    public void multimapEntriesWorkOnTheMultimapsPairs() {
        Multimap<String, Integer> multimap = ArrayListMultimap.create();
        multimap.put("a", 1);
        multimap.put("a", 2);
        multimap.put("b", 3);
        MultimapEntries<String, Integer> entries = new a.a_2<>(multimap);
        assertEquals(3, entries.size());
        assertTrue(entries.contains(new AbstractMap.SimpleEntry<>("a", 2)));
        assertFalse(entries.contains(new AbstractMap.SimpleEntry<>("b", 2)));
        assertFalse(entries.contains("a"));
        assertTrue(entries.remove(new AbstractMap.SimpleEntry<>("a", 1)));
        assertEquals(2, multimap.size());
        entries.clear();
        assertTrue(multimap.isEmpty());
    }

    @Test
    public void namedThreadFactoryNumbersThreadsAndSetsDaemon() {
        NamedThreadFactory factory = new NamedThreadFactory(Executors.defaultThreadFactory(), "worker-%d", new AtomicLong(), true);
        Thread first = factory.newThread(() -> { });
        Thread second = factory.newThread(() -> { });
        assertEquals("worker-0", first.getName());
        assertEquals("worker-1", second.getName());
        assertTrue(second.isDaemon());

        Thread plain = new NamedThreadFactory(Executors.defaultThreadFactory(), null, null, null).newThread(() -> { });
        assertFalse(plain.isDaemon());
        assertTrue(plain.getName().startsWith("pool-"));
    }

    @Test
    public void optionalHoldsItsValueOrIsEmpty() {
        assertEquals("x", new Optional<>("x").get());
        assertFalse(new Optional<>().isPresent());
        try {
            new Optional<>().get();
        } catch (NoSuchElementException expected) {
            return;
        }
        throw new AssertionError("no NoSuchElementException");
    }

    @Test(expected = NullPointerException.class)
    public void optionalRefusesNull() {
        new Optional<>(null);
    }

    @Test
    public void chainedWritersPassDataDownTheChain() {
        List<String> written = new ArrayList<>();
        class Named extends ChainedWriter {
            final String name;

            Named(String name, ChainedWriter delegate) {
                super(delegate);
                this.name = name;
            }

            @Override
            public void writeTo(WriteTarget target, byte[] data) {
                written.add(name + data.length);
                if (delegate != null) {
                    delegate.writeTo(target, data);
                }
            }
        }
        new Named("outer", new Named("inner", null)).writeTo(null, new byte[3]);
        assertEquals(List.of("outer3", "inner3"), written);
        assertEquals(0, ChainedWriter.EMPTY.length);
    }

    @Test
    public void runnablesHandTheirWorkOn() {
        List<Runnable> posted = new ArrayList<>();
        ProfileHolder owner = new ProfileHolder(new Dependencies(posted::add, null, null, null));
        new ActionRunnable(owner, 42L, "tag").run();
        PostTask task = (PostTask) posted.get(0);
        assertSame(owner, task.owner);
        assertEquals(42L, task.timestamp);
        assertEquals("tag", task.tag);

        PendingRequest request = new PendingRequest();
        List<Object> processed = new ArrayList<>();
        new ScheduledRunnable(new RequestHost((r, code) -> {
            processed.add(r);
            processed.add(code);
        }), request).run();
        assertEquals(List.of(request, 3), processed);
    }
}
