// Stand-in for AndroidX AppCompat (b.b.c.i, obfuscated AppCompatActivity): the editors' activity base class, handing on to the served AppCompatActivity.
package b.b.c;

import androidx.appcompat.app.AppCompatActivity;

public class i extends AppCompatActivity {
}
