/*
 * Static entry points for loans: each method builds a new Banco from the caller's Context and
 * passes the Emprestimo straight to it. Each returns Banco's result unchanged and keeps nothing
 * between calls, so they can be called in any order.
 */
package br.edu.up.bibliotecaonline.dal;

import android.content.Context;

import br.edu.up.bibliotecaonline.model.Emprestimo;

import java.util.ArrayList;

public class EmprestimoDAO {
    public static ArrayList<Emprestimo> emprestimos = new ArrayList<>();


    public static long cadastrarEmprestimo(Emprestimo emprestimo, Context context){
        Banco banco = new Banco(context);
        return banco.cadastrarEmprestimo(emprestimo);
    }

    public static ArrayList<Emprestimo> retornarObjetosEmprestimo(Context context){
        Banco banco = new Banco(context);
        return banco.retornarEmprestimos();
    }

    public static long deletarEmprestimo(Emprestimo emprestimo, Context context){
        Banco banco = new Banco(context);
        return banco.deletarEmprestimos(emprestimo);
    }


}
