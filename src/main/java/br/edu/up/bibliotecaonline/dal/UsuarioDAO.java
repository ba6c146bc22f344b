/*
 * Static user operations that build a Banco from the Context on every call and forward to it.
 * Lookups go by cpf alone or by cpf plus senha, and only the update catches exceptions, reporting
 * the outcome as a boolean.
 */
package br.edu.up.bibliotecaonline.dal;

import android.content.Context;

import br.edu.up.bibliotecaonline.model.Usuario;

import java.util.ArrayList;

public class UsuarioDAO {
    private static ArrayList<Usuario> usuarios = new ArrayList<>();

    public static long cadastrarUsuario(Usuario usuario, Context context) {
        Banco banco = new Banco(context);
        return banco.cadastrarUsuario(usuario);

    }

    public static boolean alterarUsuario(Usuario usuario, Context context) {

        // true only means no exception escaped; any failure inside Banco becomes false.
        try {
            Banco banco = new Banco(context);
            banco.alterarUsuario(usuario);
            return true;
        } catch (Exception ex) {
            return false;
        }


    }

    public static Usuario buscarUsuario(String cpf, Context context) {
        Banco banco = new Banco(context);

        return banco.BuscarUsuarioPorCPF(cpf);
    }

    public static Usuario buscarUsuarioCPFESENHA(String cpf, String senha,Context context) {
        Banco banco = new Banco(context);

        return banco.BuscarUser(cpf,senha);
    }
}
