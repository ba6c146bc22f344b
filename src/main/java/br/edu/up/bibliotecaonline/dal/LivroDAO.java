/*
 * Static book operations that each build a Banco from the supplied Context and return whatever
 * Banco's matching cadastrar, retornar, alterar or deletar call returns. The methods keep nothing
 * between calls.
 */
package br.edu.up.bibliotecaonline.dal;

import android.content.Context;

import br.edu.up.bibliotecaonline.model.Livro;

import java.util.ArrayList;

public class LivroDAO {
    private ArrayList<Livro> livros = new ArrayList<>();

    /**
     * There is no exception handling here, so a failure inside Banco reaches the caller.
     */
    public static long cadastrarLivro(Livro livro, Context context){
        Banco banco = new Banco(context);
        return banco.cadastrarLivro(livro);
    }

    public static ArrayList<Livro> retornarObjetosLivro(Context context){
        Banco banco = new Banco(context);
        return banco.retornarLivros();
    }

    public static long alterarLivro(Livro livro, Context context){
        Banco banco = new Banco(context);
        return banco.alterarLivro(livro);
    }

    public static long deletarLivro(Livro livro, Context context){
        Banco banco = new Banco(context);
        return banco.deletarLivros(livro);
    }
}
