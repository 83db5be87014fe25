package q;

/** All posts, as a list. */
public class PostsFragment extends PostListFragment {

    public PostsFragment() {
        listKind = 1;
    }
}
