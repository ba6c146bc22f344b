/*
 * Static facade for genres that opens a fresh Banco on every call and forwards the Genero or id to
 * it. The methods keep nothing between calls, and only the id lookup shields its caller from
 * exceptions.
 */
package br.edu.up.bibliotecaonline.dal;

import android.content.Context;

import br.edu.up.bibliotecaonline.model.Genero;

import java.util.ArrayList;

public class GeneroDAO {

    private static ArrayList<Genero> generos = new ArrayList<>();

    public static long cadastrarGenero(Genero genero, Context context){
        Banco banco = new Banco(context);
        return banco.cadastrarGenero(genero);
    }

    public static long alterarGenero(Genero genero, Context context){
        Banco banco = new Banco(context);
        return banco.alterarGenero(genero);
    }

    public static ArrayList<Genero> retornarObjetosGeneros(Context context){
        Banco banco = new Banco(context);
        return banco.retornarGeneros();
    }

    public static Genero buscarGeneroPorId(int numero, Context context){
        // Any exception thrown while building Banco or searching becomes a null return instead of
        // propagating.
        try{
            Banco banco = new Banco(context);
            return banco.BuscarGeneroPorId(numero);
        }
        catch (Exception ex){
            return null;
        }
    }
}
