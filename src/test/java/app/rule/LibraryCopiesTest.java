/*
 * Plain JUnit checks, with no Android runtime, for three small helpers: the conditions of RuleList
 * and ValueList, the LIFO rules of SynchronizedObjectPool, and the toArray helpers, which are fed
 * collections whose size disagrees with their iterator.
 */
package app.rule;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.condition.FalseCondition;
import app.condition.TrueCondition;
import app.util.CollectionToArrayKt;
import app.value.Value;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

import pool.SynchronizedObjectPool;

/** The rules of the library copies that have rules of their own: app/rule, pool, app/util. */
public class LibraryCopiesTest {

    /**
     * Each Value lambda always gives the same answer, so a RuleList's outcome depends only on the
     * order of its elements.
     */
    private static final Value TRUE = () -> true;
    private static final Value FALSE = () -> false;

    @Test
    public void ruleListBuildsTheConditionOfItsFirstValue() {
        assertTrue(new RuleList(Arrays.asList(TRUE, FALSE)).createCondition() instanceof TrueCondition);
        assertTrue(new RuleList(Arrays.asList(FALSE, TRUE)).createCondition() instanceof FalseCondition);
        // An empty RuleList is not single-true, yet the empty ValueList below, whose condition is
        // null, is; the test pins both cases.
        assertTrue(new RuleList(Collections.singletonList(TRUE)).isSingleTrue());
        assertFalse(new RuleList(Collections.emptyList()).isSingleTrue());
        ValueList empty = new ValueList(Collections.emptyList()) {
            @Override
            public app.condition.Condition createCondition() {
                return null;
            }
        };
        assertTrue(empty.isSingleTrue());
        assertEquals("", empty.toString());
    }

    @Test
    public void poolHandsBackTheLastReleasedAndRefusesWhenFull() {
        // With capacity 2, a and b fill the pool, so c is refused with false rather than an
        // exception, and acquire then returns b, then a, then null once the pool is empty.
        SynchronizedObjectPool pool = new SynchronizedObjectPool(2);
        Object a = new Object(), b = new Object(), c = new Object();
        assertTrue(pool.release(a));
        // Releasing a kept instance again throws, and b still fits afterwards, so the failed
        // release added nothing.
        assertThrows(IllegalStateException.class, () -> pool.release(a));
        assertTrue(pool.release(b));
        assertFalse(pool.release(c));
        assertSame(b, pool.acquire());
        assertSame(a, pool.acquire());
        assertNull(pool.acquire());
        assertThrows(IllegalArgumentException.class, () -> new SynchronizedObjectPool(0));
    }

    /** A collection whose size says one thing and whose iterator gives another. */
    private static AbstractCollection<Object> lying(int size, List<Object> items) {
        // size() and iterator() disagree on purpose, so each assertion shows which of the two
        // toArray follows.
        return new AbstractCollection<Object>() {
            @Override
            public Iterator<Object> iterator() {
                return items.iterator();
            }

            @Override
            public int size() {
                return size;
            }
        };
    }

    @Test
    public void toArrayFollowsTheIteratorNotTheSize() {
        // A reported size of 5 with two items gives a two-element array; a size of 1 with four
        // items gives all four.
        assertArrayEquals(new Object[]{1, 2}, CollectionToArrayKt.toArray(lying(5, Arrays.asList(1, 2))));
        assertArrayEquals(new Object[]{1, 2, 3, 4}, CollectionToArrayKt.toArray(lying(1, Arrays.asList(1, 2, 3, 4))));
        Object[] into = {9, 9, 9};
        Object[] result = CollectionToArrayKt.toArrayInto(lying(0, Collections.emptyList()), into);
        assertSame(into, result);
        // The array had room, so toArrayInto fills it in place and sets the slot after the last
        // element (index 0 here) to null, as Collection.toArray(T[]) does.
        assertNull(result[0]);
    }
}
