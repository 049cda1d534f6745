/*
 * Precomputes, for every sign in the dataset and each of four phase indices 0 to 3, which tasks
 * apply and with what weight. buildLinkageMap walks signs, then phases, then tasks. For each task
 * it asks four bucket methods, in the order very good, good, bad, very bad, for Linkage records
 * whose sign lists name the sign or "all". keepBestLinkages then collapses those to one per task
 * name. No state is kept between calls, and each call builds a fresh map.
 */
package app.moon;

import com.ixnora.of.couple.moony.data.json.entities.JBad;
import com.ixnora.of.couple.moony.data.json.entities.JData;
import com.ixnora.of.couple.moony.data.json.entities.JGood;
import com.ixnora.of.couple.moony.data.json.entities.JSign;
import com.ixnora.of.couple.moony.data.json.entities.JTask;
import com.ixnora.of.couple.moony.data.json.entities.JTiming;
import com.ixnora.of.couple.moony.data.json.entities.JVeryBad;
import com.ixnora.of.couple.moony.data.json.entities.JVeryGood;
import com.ixnora.of.couple.moony.data.model.Linkage;
import com.ixnora.of.couple.moony.data.model.enums.Weight;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a map keyed by signId + phase index, where the values are the tasks that apply to that
 * particular state.
 */
public final class MoonLinkageBuilder {
    public static final Companion Companion = new Companion(null);

    public final HashMap buildLinkageMap(JData jsonData) {
        Intrinsics.checkNotNullParameter(jsonData, "jsonData");
        HashMap map = new HashMap();
        List<JTask> tasks = jsonData.getTasks();
        Iterable signs = jsonData.getSigns();
        // Capacity is the sign count when signs is a Collection, otherwise 10; only the ids are
        // needed by the loops below.
        ArrayList signIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(signs, 10));
        for (Object signEntry : signs) {
            signIds.add(((JSign) signEntry).getId());
        }
        // Fixed indices 0 to 3; each bucket method maps an index to one phase list and returns
        // nothing for other values.
        List phaseIndices = moonPhaseIndices();
        for (String sign : (ArrayList<String>) signIds) {
            for (Number phase : (List<Number>) phaseIndices) {
                int phaseIndex = phase.intValue();
                // Example: sign id S with index 2 gives key "S2", the same string
                // MoonDataStore.dayKey builds for that sign and a full-moon phase code.
                String mapKey = buildKey(sign, phaseIndex);
                List linkages = new ArrayList();
                // Every task is checked for every key, so the work grows as signs × 4 × tasks.
                for (JTask task : tasks) {
                    // A task may match several buckets for the same sign and index; all matches
                    // are gathered first and resolved by keepBestLinkages afterwards.
                    JTiming timing = task.getTiming();

                    // The bucket order decides which linkage of a task arrives first, and
                    // keepBestLinkages depends on that order: Best, then Good, then Bad, then
                    // Worst.
                    List veryGoodLinkages = linkVeryGoodTasks(task, timing.getVeryGood(), sign, phaseIndex);
                    linkages.addAll(veryGoodLinkages);

                    List goodLinkages = linkGoodTasks(task, timing.getGood(), sign, phaseIndex);
                    linkages.addAll(goodLinkages);

                    List badLinkages = linkBadTasks(task, timing.getBad(), sign, phaseIndex);
                    linkages.addAll(badLinkages);

                    List veryBadLinkages = linkVeryBadTasks(task, timing.getVeryBad(), sign, phaseIndex);
                    linkages.addAll(veryBadLinkages);
                }
                // Every sign and index gets an entry, which is an empty list when no task matches.
                map.put(mapKey, keepBestLinkages(linkages));
            }
        }
        return map;
    }

    /**
     * Takes a list of Linkages to a task and simplifies to a list of tasks with the strongest linkage.
     */
    private final List keepBestLinkages(List linkages) {
        // kept holds the output in arrival order, and keptByName points at the linkage currently
        // kept for each task name; both must change together.
        List kept = new ArrayList();
        Map keptByName = new HashMap();
        Iterator it = linkages.iterator();
        while (it.hasNext()) {
            Linkage linkage = (Linkage) it.next();
            String name = linkage.getTask().getName();
            if (!keptByName.containsKey(name)) {
                kept.add(linkage);
                // The linkage kept for a name is recorded; a replacement takes its place below.
                keptByName.put(name, linkage);
            } else {
                Object stored = keptByName.get(name);
                Intrinsics.checkNotNull(stored);
                Linkage previous = (Linkage) stored;
                Weight weight = previous.getWeight();
                Weight newWeight = linkage.getWeight();
                // A previous Worst is replaced only by Best; a later Good or Bad is dropped.
                if (weight == Weight.Worst && newWeight == Weight.Best) {
                    // The replaced linkage leaves kept and the new one goes to the end, so a
                    // replacement changes the output order.
                    kept.remove(previous);
                    kept.add(linkage);
                    keptByName.put(name, linkage);
                }
                // A previous Good is replaced by Best or Worst; a later Good or Bad is dropped.
                // Because weight is read before any change, at most one of these three checks
                // fires for each linkage.
                if (weight == Weight.Good && (newWeight == Weight.Best || newWeight == Weight.Worst)) {
                    kept.remove(previous);
                    kept.add(linkage);
                    keptByName.put(name, linkage);
                }
                // A previous Bad gives way to any other weight, and a kept Best is never replaced.
                // Trace for one task listed under good and very bad: Good arrives first and is
                // kept, then Worst replaces it and moves to the end of kept.
                if (weight == Weight.Bad && (newWeight != weight)) {
                    kept.remove(previous);
                    kept.add(linkage);
                    keptByName.put(name, linkage);
                }
            }
        }
        // Each task name appears at most once in the result.
        return kept;
    }


    /**
     * Adds a linkage for every sign entry of the given phase that matches the sign id or "all".
     * There are four states: new moon, waxing, full moon, and waning (0..3 respectively)
     */
    private final List linkVeryBadTasks(JTask task, JVeryBad veryBad, String signId, int moonStateIndex) {
        List linkages = new ArrayList();
        // A task with no very-bad bucket contributes nothing.
        if (veryBad != null) {
            if (moonStateIndex == 0) {
                // Index 0 combines the new-moon list with the all-moon list, and a value present
                // in both counts once.
                List mergedUnique = mergeUnique(veryBad.getNewMoon(), veryBad.getAllMoon());
                Iterator it = mergedUnique.iterator();
                while (it.hasNext()) {
                    String entry = (String) it.next();
                    // An entry counts if it equals the sign id or is the literal "all". A list
                    // naming both S and "all" therefore adds two Worst linkages for S, which
                    // keepBestLinkages reduces to one.
                    if (Intrinsics.areEqual(entry, signId) || Intrinsics.areEqual("all", entry)) {
                        linkages.add(new Linkage(task, Weight.Worst));
                    }
                }

            } else {
                if (moonStateIndex != 1) {
                    if (moonStateIndex != 2) {
                        if (moonStateIndex != 3) {
                            // Indices outside 0 to 3 give an empty list.
                            linkages = new ArrayList();
                        } else {
                            // Index 3 pairs the waning list with the all-moon list.
                            List mergedUnique = mergeUnique(veryBad.getWaningMoon(), veryBad.getAllMoon());
                            Iterator it = mergedUnique.iterator();
                            while (it.hasNext()) {
                                String entry = (String) it.next();
                                if (Intrinsics.areEqual(entry, signId) || Intrinsics.areEqual("all", entry)) {
                                    linkages.add(new Linkage(task, Weight.Worst));
                                }
                            }
                        }
                    } else {
                        // Index 2 pairs the full-moon list with the all-moon list.
                        List mergedUnique = mergeUnique(veryBad.getFullMoon(), veryBad.getAllMoon());
                        Iterator it = mergedUnique.iterator();
                        while (it.hasNext()) {
                            String entry = (String) it.next();
                            if (Intrinsics.areEqual(entry, signId) || Intrinsics.areEqual("all", entry)) {
                                linkages.add(new Linkage(task, Weight.Worst));
                            }
                        }
                    }
                } else {
                    // Index 1 pairs the waxing list with the all-moon list.
                    List mergedUnique = mergeUnique(veryBad.getWaxingMoon(), veryBad.getAllMoon());
                    Iterator it = mergedUnique.iterator();
                    while (it.hasNext()) {
                        String entry = (String) it.next();
                        if (Intrinsics.areEqual(entry, signId) || Intrinsics.areEqual("all", entry)) {
                            linkages.add(new Linkage(task, Weight.Worst));
                        }
                    }
                }
            }
        }
        return linkages;
    }


    /**
     * Adds a linkage for every sign entry of the given phase that matches the sign id or "all".
     * There are four states: new moon, waxing, full moon, and waning (0..3 respectively)
     */
    private final List linkBadTasks(JTask task, JBad bad, String signId, int moonStateIndex) {
        // Same lookup as linkVeryBadTasks, but every match carries Weight.Bad. A Bad survives
        // keepBestLinkages only if it is the first weight seen for that task name and every later
        // one is also Bad.
        List linkages = new ArrayList();
        if (bad != null) {
            if (moonStateIndex == 0) {
                // Index 0: the new-moon list merged with the all-moon list.
                List mergedUnique = mergeUnique(bad.getNewMoon(), bad.getAllMoon());
                Iterator it = mergedUnique.iterator();
                while (it.hasNext()) {
                    String entry = (String) it.next();
                    if (Intrinsics.areEqual(entry, signId) || Intrinsics.areEqual("all", entry)) {
                        linkages.add(new Linkage(task, Weight.Bad));
                    }
                }

            } else {
                if (moonStateIndex != 1) {
                    if (moonStateIndex != 2) {
                        if (moonStateIndex != 3) {
                            // Indices outside 0 to 3 give an empty list.
                            linkages = new ArrayList();
                        } else {
                            List mergedUnique = mergeUnique(bad.getWaningMoon(), bad.getAllMoon());
                            Iterator it = mergedUnique.iterator();
                            while (it.hasNext()) {
                                String entry = (String) it.next();
                                if (Intrinsics.areEqual(entry, signId) || Intrinsics.areEqual("all", entry)) {
                                    linkages.add(new Linkage(task, Weight.Bad));
                                }
                            }
                        }
                    } else {
                        List mergedUnique = mergeUnique(bad.getFullMoon(), bad.getAllMoon());
                        Iterator it = mergedUnique.iterator();
                        while (it.hasNext()) {
                            String entry = (String) it.next();
                            if (Intrinsics.areEqual(entry, signId) || Intrinsics.areEqual("all", entry)) {
                                linkages.add(new Linkage(task, Weight.Bad));
                            }
                        }
                    }
                } else {
                    List mergedUnique = mergeUnique(bad.getWaxingMoon(), bad.getAllMoon());
                    Iterator it = mergedUnique.iterator();
                    while (it.hasNext()) {
                        String entry = (String) it.next();
                        if (Intrinsics.areEqual(entry, signId) || Intrinsics.areEqual("all", entry)) {
                            linkages.add(new Linkage(task, Weight.Bad));
                        }
                    }
                }
            }
        }
        return linkages;
    }


    /**
     * Adds a linkage for every sign entry of the given phase that matches the sign id or "all".
     * There are four states: new moon, waxing, full moon, and waning (0..3 respectively)
     */
    private final List linkGoodTasks(JTask task, JGood good, String signId, int moonStateIndex) {
        // Every match here carries Weight.Good. A Good is kept only if it arrives first or
        // replaces a Bad, and it is lost if a Best or Worst for the same name follows.
        List linkages = new ArrayList();
        if (good != null) {
            if (moonStateIndex == 0) {
                List mergedUnique = mergeUnique(good.getNewMoon(), good.getAllMoon());
                Iterator it = mergedUnique.iterator();
                while (it.hasNext()) {
                    String entry = (String) it.next();
                    // Matching is by exact sign id or the literal "all", as in the other bucket
                    // methods.
                    if (Intrinsics.areEqual(entry, signId) || Intrinsics.areEqual("all", entry)) {
                        linkages.add(new Linkage(task, Weight.Good));
                    }
                }

            } else {
                if (moonStateIndex != 1) {
                    if (moonStateIndex != 2) {
                        if (moonStateIndex != 3) {
                            // Indices outside 0 to 3 give an empty list.
                            linkages = new ArrayList();
                        } else {
                            List mergedUnique = mergeUnique(good.getWaningMoon(), good.getAllMoon());
                            Iterator it = mergedUnique.iterator();
                            while (it.hasNext()) {
                                String entry = (String) it.next();
                                if (Intrinsics.areEqual(entry, signId) || Intrinsics.areEqual("all", entry)) {
                                    linkages.add(new Linkage(task, Weight.Good));
                                }
                            }
                        }
                    } else {
                        List mergedUnique = mergeUnique(good.getFullMoon(), good.getAllMoon());
                        Iterator it = mergedUnique.iterator();
                        while (it.hasNext()) {
                            String entry = (String) it.next();
                            if (Intrinsics.areEqual(entry, signId) || Intrinsics.areEqual("all", entry)) {
                                linkages.add(new Linkage(task, Weight.Good));
                            }
                        }
                    }
                } else {
                    List mergedUnique = mergeUnique(good.getWaxingMoon(), good.getAllMoon());
                    Iterator it = mergedUnique.iterator();
                    while (it.hasNext()) {
                        String entry = (String) it.next();
                        if (Intrinsics.areEqual(entry, signId) || Intrinsics.areEqual("all", entry)) {
                            linkages.add(new Linkage(task, Weight.Good));
                        }
                    }
                }
            }
        }
        return linkages;
    }


    /**
     * Adds a linkage for every sign entry of the given phase that matches the sign id or "all".
     * There are four states: new moon, waxing, full moon, and waning (0..3 respectively)
     */
    private final List linkVeryGoodTasks(JTask task, JVeryGood veryGood, String signId, int moonStateIndex) {
        // These Best linkages come first for each task, and keepBestLinkages lets Best replace any
        // other weight and never replaces a kept Best. A task matched here therefore keeps Best
        // for this key whatever its other buckets say.
        List linkages = new ArrayList();
        if (veryGood != null) {
            if (moonStateIndex == 0) {
                List mergedUnique = mergeUnique(veryGood.getNewMoon(), veryGood.getAllMoon());
                Iterator it = mergedUnique.iterator();
                while (it.hasNext()) {
                    String entry = (String) it.next();
                    if (Intrinsics.areEqual(entry, signId) || Intrinsics.areEqual("all", entry)) {
                        linkages.add(new Linkage(task, Weight.Best));
                    }
                }

            } else {
                if (moonStateIndex != 1) {
                    if (moonStateIndex != 2) {
                        if (moonStateIndex != 3) {
                            // Indices outside 0 to 3 give an empty list.
                            linkages = new ArrayList();
                        } else {
                            List mergedUnique = mergeUnique(veryGood.getWaningMoon(), veryGood.getAllMoon());
                            Iterator it = mergedUnique.iterator();
                            while (it.hasNext()) {
                                String entry = (String) it.next();
                                if (Intrinsics.areEqual(entry, signId) || Intrinsics.areEqual("all", entry)) {
                                    linkages.add(new Linkage(task, Weight.Best));
                                }
                            }
                        }
                    } else {
                        List mergedUnique = mergeUnique(veryGood.getFullMoon(), veryGood.getAllMoon());
                        Iterator it = mergedUnique.iterator();
                        while (it.hasNext()) {
                            String entry = (String) it.next();
                            if (Intrinsics.areEqual(entry, signId) || Intrinsics.areEqual("all", entry)) {
                                linkages.add(new Linkage(task, Weight.Best));
                            }
                        }
                    }
                } else {
                    List mergedUnique = mergeUnique(veryGood.getWaxingMoon(), veryGood.getAllMoon());
                    Iterator it = mergedUnique.iterator();
                    while (it.hasNext()) {
                        String entry = (String) it.next();
                        if (Intrinsics.areEqual(entry, signId) || Intrinsics.areEqual("all", entry)) {
                            linkages.add(new Linkage(task, Weight.Best));
                        }
                    }
                }
            }
        }
        return linkages;
    }


    private final String buildKey(String signId, int moonStateIndex) {
        // Plain concatenation with no separator: "S" and 3 give "S3".
        return signId + moonStateIndex;
    }

    /**
     * Order-preserving union: the values of first, then the new values of second, with null lists
     * counted as empty. Example: ["S","all"] and ["all","T"] give ["S","all","T"].
     */
    private final List mergeUnique(List first, List second) {
        List merged = new ArrayList();
        if (first != null) {
            Iterator it = first.iterator();
            while (it.hasNext()) {
                String value = (String) it.next();
                if (!merged.contains(value)) {
                    merged.add(value);
                }
            }
        }
        if (second != null) {
            Iterator it = second.iterator();
            while (it.hasNext()) {
                String value = (String) it.next();
                if (!merged.contains(value)) {
                    merged.add(value);
                }
            }
        }
        return merged;
    }

    private final List moonPhaseIndices() {
        // The fixed order 0 to 3 also fixes the order in which keys are filled.
        return CollectionsKt.listOf(new Integer[]{0, 1, 2, 3});
    }


    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}

    }
}
