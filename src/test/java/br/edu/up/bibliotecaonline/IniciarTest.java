/*
 * Checks that the launch intent, resolved through the PackageManager by Iniciar.abrirTelaInicial,
 * starts LoginActivity and that its screen has the cpf field.
 */
package br.edu.up.bibliotecaonline;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import br.edu.up.bibliotecaonline.view.LoginActivity;

@RunWith(RobolectricTestRunner.class)
public class IniciarTest {

    @Test
    public void oLauncherAbreATelaDeLogin() throws Exception {
        Activity tela = Iniciar.abrirTelaInicial();
        assertTrue(tela instanceof LoginActivity);
        assertNotNull(tela.findViewById(R.id.edtcpf));
    }
}
