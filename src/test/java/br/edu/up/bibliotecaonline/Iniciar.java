package br.edu.up.bibliotecaonline;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: Robolectric stands in for the device. Like Android's launcher, it asks the
 * PackageManager for the app's launch intent, starts that activity and prints what its screen
 * shows, top to bottom. The plain test run skips it; run it with: mvn -q test -Dtest=Iniciar
 */
@RunWith(RobolectricTestRunner.class)
public class Iniciar {

    @Test
    public void iniciar() throws Exception {
        Activity tela = abrirTelaInicial();
        System.out.println(tela.getTitle());
        imprimir(tela.findViewById(android.R.id.content));
    }

    @SuppressWarnings("unchecked")
    static Activity abrirTelaInicial() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> tela = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(tela, intent).setup().get();
    }

    static void imprimir(View v) {
        if (v instanceof Button) {
            System.out.println("[" + ((Button) v).getText() + "]");
        } else if (v instanceof TextView) {
            TextView t = (TextView) v;
            System.out.println(t.getText().length() > 0 ? t.getText() : t.getHint() + ": ________");
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                imprimir(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
