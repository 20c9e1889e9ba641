// Stand-in for AndroidX RecyclerView (b.o.b.k, obfuscated DefaultItemAnimator): the colour list's item animator, the served DefaultItemAnimator.
package b.o.b;

import androidx.recyclerview.widget.DefaultItemAnimator;

public class k extends DefaultItemAnimator {
}
