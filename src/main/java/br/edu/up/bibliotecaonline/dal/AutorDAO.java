/*
 * Static helper over Banco for author rows. Each call builds a new Banco from the given Context
 * and forwards to the matching method, so callers never keep a database helper of their own.
 */
package br.edu.up.bibliotecaonline.dal;

import android.content.Context;

import br.edu.up.bibliotecaonline.model.Autor;

import java.util.ArrayList;

public class AutorDAO {

    private static ArrayList<Autor> autores = new ArrayList<Autor>();
    public static long cadastrarAutor(Autor obj, Context context){
        Banco banco = new Banco(context);
        return banco.cadastrarAutor(obj);
    }

    public static long alterarAutor(Autor obj, Context context){
        Banco banco = new Banco(context);
        return banco.alterarAutor(obj);
    }

    public static ArrayList<Autor> retornarObjetosAutores (Context context) {
        Banco banco = new Banco(context);
        return banco.retornarAutores();
    }


    /**
     * Any exception from opening or querying the database is swallowed here, so null means either
     * that no author has this id or that the lookup failed.
     */
    public static Autor buscarAutorPorId(int id, Context context) {
        try {
            Banco banco = new Banco(context);
            return banco.BuscarAutorPorId(id);
        } catch (Exception ex) {
        }
        return null;
    }
}
