package h.a.e;

/** A client of the resource (gecko) channel that a component package downloads templates through. */
public class c {
}
