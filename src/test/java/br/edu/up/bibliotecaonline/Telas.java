package br.edu.up.bibliotecaonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;

/**
 * Drives the app's screens as a user does, for the job tests: types into a field, taps a button by
 * its label, follows the activity that a screen starts, with the intent it sent.
 */
final class Telas {

    private Telas() {
    }

    static <T extends Activity> T abrir(Class<T> tela, Intent intent) {
        return Robolectric.buildActivity(tela, intent).setup().get();
    }

    static <T extends Activity> T abrir(Class<T> tela) {
        return abrir(tela, new Intent());
    }

    /** The next activity that a screen started must be the given one; it is opened with that intent. */
    static <T extends Activity> T seguir(Activity de, Class<T> para) {
        Intent intent = shadowOf(de).getNextStartedActivity();
        assertEquals(para.getName(), intent.getComponent().getClassName());
        return abrir(para, intent);
    }

    static void nadaAbriu(Activity tela) {
        assertNull(shadowOf(tela).getNextStartedActivity());
    }

    static void digitar(Activity tela, int id, String texto) {
        ((EditText) tela.findViewById(id)).setText(texto);
    }

    static void clicar(Activity tela, String rotulo) {
        botao(tela.findViewById(android.R.id.content), rotulo).performClick();
    }

    static Button botao(View v, String rotulo) {
        if (v instanceof Button && rotulo.equals(((Button) v).getText().toString())) {
            return (Button) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = botao(((ViewGroup) v).getChildAt(i), rotulo);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    static String texto(Activity tela, int id) {
        return texto(tela.findViewById(android.R.id.content), id);
    }

    static String texto(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Row i of a list, made by the list's own adapter. */
    static View linha(Activity tela, int lista, int i) {
        ListView lv = tela.findViewById(lista);
        return lv.getAdapter().getView(i, null, lv);
    }
}
