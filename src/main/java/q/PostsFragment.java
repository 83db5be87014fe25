/*
 * Post list whose constructor sets listKind to 1, the list form.
 */
package q;

public class PostsFragment extends PostListFragment {

    public PostsFragment() {
        listKind = 1;
    }
}
