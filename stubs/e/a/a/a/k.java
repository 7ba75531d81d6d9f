// Stand-in for the showcase library's config (e.a.a.a.k): settings shared by the hints of a sequence.
package e.a.a.a;

public class k {
    // Delay in ms before each hint shows.
    public int a;
}
