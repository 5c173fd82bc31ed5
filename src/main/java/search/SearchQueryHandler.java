// Compile shell: area D fills it.
package search;

public class SearchQueryHandler {
    public SearchFragment fragment;
}
