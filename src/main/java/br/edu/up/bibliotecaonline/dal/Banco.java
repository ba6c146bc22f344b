/*
 * Keeps the library's SQLite database. The constants build the CREATE and DROP statements for
 * users, genres, authors, books and loans from the names in Contrato, and onCreate and onUpgrade
 * run them. Each other method opens the database and maps either one model object to ContentValues
 * or cursor rows back to model objects. It returns an insert id, a count of affected rows, a list
 * or a single object. User passwords go through hashSenha on every write and every lookup, so
 * login checks compare hashes. For books, genres and authors, a second path fills public fields
 * with "id - name" strings that start with "Selecione".
 */
package br.edu.up.bibliotecaonline.dal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;
import android.util.Log;

import br.edu.up.bibliotecaonline.model.Autor;
import br.edu.up.bibliotecaonline.model.Emprestimo;
import br.edu.up.bibliotecaonline.model.Genero;
import br.edu.up.bibliotecaonline.model.Livro;
import br.edu.up.bibliotecaonline.model.Usuario;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.ArrayList;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class Banco extends SQLiteOpenHelper {
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on an existing database file,
     * which drops and recreates every table, so all stored rows are lost.
     */
    public static final int VERSAO_BANCO = 1;
    /**
     * Name of the one file that holds all five tables. hashSenha also mixes it into the password
     * salt, so renaming it makes every stored password hash stop matching.
     */
    public static final String NOME_BANCO = "Usuarios.db";
    /**
     * The type fragments start with a space and VIRGULA ends with one because they are
     * concatenated right after column names; without the spaces the name and the type would fuse
     * into one token.
     */
    public static final String TIPO_TEXTO = " TEXT";
    public static final String TIPO_INTEIRO = " INTEGER";
    public static final String VIRGULA = ", ";

    /**
     * _ID comes from BaseColumns and, as INTEGER PRIMARY KEY AUTOINCREMENT, is filled by SQLite on
     * insert; this is the id later read back as column 0.
     */
    public static final String SQL_CRIAR_TABELA_USUARIO =
            "CREATE TABLE IF NOT EXISTS " + Contrato.TabelaUsuario.NOME_TABELA +
                    "( " +
                    Contrato.TabelaUsuario._ID + " INTEGER PRIMARY KEY AUTOINCREMENT" + VIRGULA +
                    Contrato.TabelaUsuario.CPF          + TIPO_TEXTO   + VIRGULA +
                    Contrato.TabelaUsuario.EMAIL  + TIPO_TEXTO   + VIRGULA +
                    Contrato.TabelaUsuario.SENHA    + TIPO_TEXTO   + VIRGULA +
                    Contrato.TabelaUsuario.NOME   + TIPO_TEXTO   +
                    ");";

    public static final String SQL_DELETAR_TABELA_USUARIO =
            "DROP TABLE IF EXISTS " + Contrato.TabelaUsuario.NOME_TABELA;

    /**
     * Only _ID and Nome, in that order, which retornarGenerosNome relies on when it reads SELECT *
     * by indices 0 and 1.
     */
    public static final String SQL_CRIAR_TABELA_GENERO =
            "CREATE TABLE IF NOT EXISTS " + Contrato.TabelaGenero.NOME_TABELA +
                    "( " +
                    Contrato.TabelaGenero._ID + " INTEGER PRIMARY KEY AUTOINCREMENT" + VIRGULA +
                    Contrato.TabelaGenero.NOME   + TIPO_TEXTO   +
                    ");";

    public static final String SQL_DELETAR_TABELA_GENERO =
            "DROP TABLE IF EXISTS " + Contrato.TabelaGenero.NOME_TABELA;

    /**
     * Age is stored as TEXT and read back with getString; _ID and Nome come first, as
     * retornarAutoresNome expects.
     */
    public static final String SQL_CRIAR_TABELA_AUTOR =
            "CREATE TABLE IF NOT EXISTS " + Contrato.TabelaAutor.NOME_TABELA +
                    "( " +
                    Contrato.TabelaAutor._ID + " INTEGER PRIMARY KEY AUTOINCREMENT" + VIRGULA +
                    Contrato.TabelaAutor.NOME   + TIPO_TEXTO + VIRGULA +
                    Contrato.TabelaAutor.IDADE  + TIPO_TEXTO +
                    ");";

    public static final String SQL_DELETAR_TABELA_AUTOR =
            "DROP TABLE IF EXISTS " + Contrato.TabelaAutor.NOME_TABELA;

    /**
     * Numeroautor and Numerogenero hold row ids from tbAutores and tbGeneros as plain integers
     * with no FOREIGN KEY clause, so SQLite does not check that those rows exist. _ID then Nome
     * lead the column list for retornarLivrosNome.
     */
    public static final String SQL_CRIAR_TABELA_LIVRO =
            "CREATE TABLE IF NOT EXISTS " + Contrato.TabelaLivro.NOME_TABELA +
                    "( " +
                    Contrato.TabelaLivro._ID + " INTEGER PRIMARY KEY AUTOINCREMENT" + VIRGULA +
                    Contrato.TabelaLivro.NOME   + TIPO_TEXTO   + VIRGULA +
                    Contrato.TabelaLivro.ANO + TIPO_TEXTO     + VIRGULA +
                    Contrato.TabelaLivro.EDITORA  + TIPO_TEXTO     + VIRGULA +
                    Contrato.TabelaLivro.NUMEROAUTOR  + TIPO_INTEIRO   + VIRGULA +
                    Contrato.TabelaLivro.NUMEROGENERO  + TIPO_INTEIRO +
                    ");";

    public static final String SQL_DELETAR_TABELA_LIVRO =
            "DROP TABLE IF EXISTS " + Contrato.TabelaLivro.NOME_TABELA;


    /**
     * Numerolivro and Numerousuario hold row ids from tbLivros and tbUsuarios, also without a
     * FOREIGN KEY clause.
     */
    public static final String SQL_CRIAR_TABELA_EMPRESTIMO =
            "CREATE TABLE IF NOT EXISTS " + Contrato.TabelaEmprestimo.NOME_TABELA +
                    "( " +
                    Contrato.TabelaEmprestimo._ID + " INTEGER PRIMARY KEY AUTOINCREMENT" + VIRGULA +
                    Contrato.TabelaEmprestimo.NUMEROLIVRO + TIPO_INTEIRO   + VIRGULA +
                    Contrato.TabelaEmprestimo.NUMEROUSUARIO + TIPO_INTEIRO     + VIRGULA +
                    Contrato.TabelaEmprestimo.DATAEMPRESTIMO  + TIPO_TEXTO     + VIRGULA +
                    Contrato.TabelaEmprestimo.DATADEVOLUCAO  + TIPO_INTEIRO +
                    ");";

    public static final String SQL_DELETAR_TABELA_EMPRESTIMO =
            "DROP TABLE IF EXISTS " + Contrato.TabelaEmprestimo.NOME_TABELA;

    /**
     * A null CursorFactory means default cursors. The file is not opened here but on the first
     * getReadableDatabase or getWritableDatabase call, and onCreate or onUpgrade runs at that
     * point.
     */
    public Banco(Context context) {
        super(context, NOME_BANCO, null,VERSAO_BANCO);

    }

    /**
     * Runs only when the database file does not exist yet and creates all five tables; each
     * statement is logged at verbose level before it runs, so a failing one shows up last in the
     * log.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.v("Banco",SQL_CRIAR_TABELA_USUARIO);
        db.execSQL(SQL_CRIAR_TABELA_USUARIO);
        Log.v("Banco",SQL_CRIAR_TABELA_GENERO);
        db.execSQL(SQL_CRIAR_TABELA_GENERO);
        Log.v("Banco",SQL_CRIAR_TABELA_AUTOR);
        db.execSQL(SQL_CRIAR_TABELA_AUTOR);
        Log.v("Banco",SQL_CRIAR_TABELA_LIVRO);
        db.execSQL(SQL_CRIAR_TABELA_LIVRO);
        Log.v("Banco",SQL_CRIAR_TABELA_EMPRESTIMO);
        db.execSQL(SQL_CRIAR_TABELA_EMPRESTIMO);
    }

    /**
     * Drops all five tables and recreates them with the same statements as onCreate, discarding
     * every row instead of migrating it; oldVersion and newVersion are not looked at.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.v("Banco",SQL_DELETAR_TABELA_USUARIO);
        db.execSQL(SQL_DELETAR_TABELA_USUARIO);
        Log.v("Banco",SQL_DELETAR_TABELA_GENERO);
        db.execSQL(SQL_DELETAR_TABELA_GENERO);
        Log.v("Banco",SQL_DELETAR_TABELA_AUTOR);
        db.execSQL(SQL_DELETAR_TABELA_AUTOR);
        Log.v("Banco",SQL_DELETAR_TABELA_LIVRO);
        db.execSQL(SQL_DELETAR_TABELA_LIVRO);
        Log.v("Banco",SQL_DELETAR_TABELA_EMPRESTIMO);
        db.execSQL(SQL_DELETAR_TABELA_EMPRESTIMO);
        Log.v("Banco",SQL_CRIAR_TABELA_USUARIO);
        db.execSQL(SQL_CRIAR_TABELA_USUARIO);
        Log.v("Banco",SQL_CRIAR_TABELA_GENERO);
        db.execSQL(SQL_CRIAR_TABELA_GENERO);
        Log.v("Banco",SQL_CRIAR_TABELA_AUTOR);
        db.execSQL(SQL_CRIAR_TABELA_AUTOR);
        Log.v("Banco",SQL_CRIAR_TABELA_LIVRO);
        db.execSQL(SQL_CRIAR_TABELA_LIVRO);
        Log.v("Banco",SQL_CRIAR_TABELA_EMPRESTIMO);
        db.execSQL(SQL_CRIAR_TABELA_EMPRESTIMO);
    }


    /**
     * Returns the new _ID from insert, or -1 if SQLite rejects the row; obj's own id is not sent,
     * so SQLite picks the id.
     */
    public long cadastrarEmprestimo(Emprestimo obj){
        SQLiteDatabase bd = getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(Contrato.TabelaEmprestimo.NUMEROLIVRO,obj.getNumerolivro());
        values.put(Contrato.TabelaEmprestimo.NUMEROUSUARIO, obj.getNumerousuario());
        values.put(Contrato.TabelaEmprestimo.DATAEMPRESTIMO, obj.getDataemprestimo());
        values.put(Contrato.TabelaEmprestimo.DATADEVOLUCAO,obj.getDatadevolucao());
        return bd.insert(Contrato.TabelaEmprestimo.NOME_TABELA, null, values);
    }

    /**
     * Returns null rather than an empty list when tbEmprestimos has no rows, so callers must check
     * for null before iterating.
     */
    public ArrayList<Emprestimo> retornarEmprestimos() {
        SQLiteDatabase db = getReadableDatabase();

        ArrayList<Emprestimo> lista = new ArrayList<Emprestimo>();

        // The cursor indices read below follow this array: 0 id, 1 book id, 2 user id, 3 loan
        // date, 4 return date. Reordering the array without changing the getters would put values
        // into the wrong fields.
        String[] colunas = new String[]{
                Contrato.TabelaEmprestimo._ID,
                Contrato.TabelaEmprestimo.NUMEROLIVRO,
                Contrato.TabelaEmprestimo.NUMEROUSUARIO,
                Contrato.TabelaEmprestimo.DATAEMPRESTIMO,
                Contrato.TabelaEmprestimo.DATADEVOLUCAO
        };

        // With every other argument null, all rows are returned, without filtering, grouping or
        // ordering.
        Cursor cursor = db.query(Contrato.TabelaEmprestimo.NOME_TABELA,
                colunas,
                null,
                null,
                null,
                null,
                null);
        //Pega a referencia do primeiro registro
        cursor.moveToFirst();
        // moveToFirst has already placed the cursor on the first row, so the do-while reads that
        // row before advancing and stops when moveToNext returns false after the last row.
        if(cursor.getCount()>0){
            do{
                Emprestimo obj = new Emprestimo();
                obj.setId        (cursor.getInt    (0));
                obj.setNumerolivro  (cursor.getInt (1));
                obj.setNumerousuario  (cursor.getLong (2));
                obj.setDataemprestimo  (cursor.getString (3));
                obj.setDatadevolucao   (cursor.getString (4));

                lista.add(obj);
            }while(cursor.moveToNext());
        }else{
            cursor.close();
            return null;
        }

        cursor.close();
        return lista;

    }

    /**
     * Matches on obj's id alone and ignores its other fields; returns the number of rows removed,
     * 0 when no row has that id.
     */
    public int deletarEmprestimos(Emprestimo obj){
        SQLiteDatabase db = getWritableDatabase();
        return db.delete(Contrato.TabelaEmprestimo.NOME_TABELA,
                Contrato.TabelaEmprestimo._ID + " = ?",
                new String[] {String.valueOf(obj.getId())});
    }


    /**
     * Same pattern as cadastrarEmprestimo: returns the new _ID, or -1 when the insert fails.
     */
    public long cadastrarLivro(Livro obj){
        SQLiteDatabase bd = getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(Contrato.TabelaLivro.NOME,obj.getNome());
        values.put(Contrato.TabelaLivro.ANO, obj.getAno());
        values.put(Contrato.TabelaLivro.EDITORA, obj.getEditora());
        values.put(Contrato.TabelaLivro.NUMEROAUTOR,obj.getNumeroautor());
        values.put(Contrato.TabelaLivro.NUMEROGENERO,obj.getNumerogenero());
        return bd.insert(Contrato.TabelaLivro.NOME_TABELA, null, values);
    }

    /**
     * Returns every book with all six columns, read by the indices of colunas, or null when
     * tbLivros is empty.
     */
    public ArrayList<Livro> retornarLivros() {
        SQLiteDatabase db = getReadableDatabase();

        ArrayList<Livro> lista = new ArrayList<Livro>();

        String[] colunas = new String[]{
                Contrato.TabelaLivro._ID,
                Contrato.TabelaLivro.NOME,
                Contrato.TabelaLivro.ANO,
                Contrato.TabelaLivro.EDITORA,
                Contrato.TabelaLivro.NUMEROAUTOR,
                Contrato.TabelaLivro.NUMEROGENERO
        };

        Cursor cursor = db.query(Contrato.TabelaLivro.NOME_TABELA,
                colunas,
                null,
                null,
                null,
                null,
                null);
        //Pega a referencia do primeiro registro
        cursor.moveToFirst();
        if(cursor.getCount()>0){
            do{
                Livro obj = new Livro();
                obj.setId        (cursor.getInt    (0));
                obj.setNome  (cursor.getString (1));
                obj.setAno  (cursor.getString (2));
                obj.setEditora  (cursor.getString (3));
                obj.setNumeroautor   (cursor.getInt (4));
                obj.setNumerogenero   (cursor.getInt (5));

                lista.add(obj);
            }while(cursor.moveToNext());
        }else{
            cursor.close();
            return null;
        }

        cursor.close();
        return lista;

    }

    /**
     * Reads SELECT * but keeps only columns 0 and 1, which are _ID and Nome because of the table's
     * creation order, then rebuilds listalivros. Unlike retornarLivros, it leaves an empty list,
     * not null, when there are no books.
     */
    public void retornarLivrosNome() {
        SQLiteDatabase db = getReadableDatabase();
        livroslist = new ArrayList<Livro>();
        String selectQuery = "SELECT * FROM "+Contrato.TabelaLivro.NOME_TABELA;
        Cursor cursor = db.rawQuery(selectQuery, null);
        // A new cursor sits before the first row, so moveToNext both advances and reports whether
        // a row exists.
        while (cursor.moveToNext()) {
            Livro obj = new Livro();
            obj.setId        (cursor.getInt(0));
            obj.setNome      (cursor.getString(1));
            livroslist.add(obj);
        }
        cursor.close();
        ObterListaLivros();
    }

    /**
     * These lists belong to this Banco instance, so they are filled only on the object whose
     * retornarLivrosNome ran; a fresh Banco has both set to null.
     */
    public ArrayList<Livro> livroslist;
    public ArrayList<String> listalivros;
    /**
     * Needs livroslist already set, as retornarLivrosNome does before calling it. Entry 0 is
     * "Selecione", so entry i stands for livroslist index i - 1. A book with id 3 named Iracema
     * becomes "3 - Iracema".
     */
    public void ObterListaLivros()
    {
        listalivros = new ArrayList<String>();
        listalivros.add("Selecione");
        for (int i = 0; i < livroslist.size(); i++) {
            listalivros.add(livroslist.get(i).getId()+" - "+livroslist.get(i).getNome());
        }
    }

    /**
     * Rewrites every book column except _ID in the row whose _ID equals obj's id; returns the
     * number of rows updated, 0 if none match.
     */
    public int alterarLivro(Livro obj){
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(Contrato.TabelaLivro.NOME,obj.getNome());
        values.put(Contrato.TabelaLivro.ANO, obj.getAno());
        values.put(Contrato.TabelaLivro.EDITORA, obj.getEditora());
        values.put(Contrato.TabelaLivro.NUMEROAUTOR,obj.getNumeroautor());
        values.put(Contrato.TabelaLivro.NUMEROGENERO,obj.getNumerogenero());
        return db.update(Contrato.TabelaLivro.NOME_TABELA, values, Contrato.TabelaLivro._ID + " = ?",
                new String[] {String.valueOf(obj.getId())});
    }

    /**
     * Deletes the book whose _ID equals obj's id and returns the number of rows removed.
     */
    public int deletarLivros(Livro obj){
        SQLiteDatabase db = getWritableDatabase();
        return db.delete(Contrato.TabelaLivro.NOME_TABELA,
                Contrato.TabelaLivro._ID + " = ?",
                new String[] {String.valueOf(obj.getId())});
    }

    /**
     * The CPF is both a stored value and part of the salt, so the same CPF text must later reach
     * ValidarLogin or BuscarUser for the hash to match.
     */
    public long cadastrarUsuario(Usuario user){
        SQLiteDatabase bd = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(Contrato.TabelaUsuario.CPF,user.getCpf());
        values.put(Contrato.TabelaUsuario.EMAIL, user.getEmail());
        values.put(Contrato.TabelaUsuario.NOME, user.getNome());
        values.put(Contrato.TabelaUsuario.SENHA,hashSenha(user.getCpf(), user.getSenha()));
        return bd.insert(Contrato.TabelaUsuario.NOME_TABELA, null, values);
    }

    /**
     * user.getSenha() must hold the typed password, not the stored hash that BuscarUser returns,
     * because it is hashed again here with the current CPF as salt. Every column is rewritten, so
     * a changed CPF gets a matching new hash.
     */
    public int alterarUsuario(Usuario user){
        SQLiteDatabase db = getWritableDatabase();
        String[] Id = { String.valueOf(user.getId()) };
        ContentValues values = new ContentValues();
        values.put(Contrato.TabelaUsuario.EMAIL, user.getEmail());
        values.put(Contrato.TabelaUsuario.NOME, user.getNome());
        values.put(Contrato.TabelaUsuario.CPF, user.getCpf());
        values.put(Contrato.TabelaUsuario.SENHA, hashSenha(user.getCpf(), user.getSenha()));
        //É passado a coluna e os caracteres que desejo alterar os dados
        return db.update(Contrato.TabelaUsuario.NOME_TABELA, values, Contrato.TabelaUsuario._ID + " = ?",
                Id);
    }

    //A senha nunca é gravada como foi digitada: grava-se o hash PBKDF2 dela, com o nome do banco e o cpf como sal
    private static String hashSenha(String cpf, String senha) {
        // A 160-bit key is 20 bytes, which Base64 turns into 28 characters. NO_WRAP leaves out
        // line breaks, so the stored text equals what later lookups compute. A null senha throws
        // NullPointerException at toCharArray.
        try {
            PBEKeySpec spec = new PBEKeySpec(senha.toCharArray(), (NOME_BANCO + cpf).getBytes(Charset.forName("UTF-8")), 10000, 160);
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
            return Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // Failures to obtain the algorithm are rethrown unchecked, so the caller's insert,
            // update or query never runs.
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns the text "OKAY" when at least one user row has this CPF and the hash of this
     * password, and "ERROR" otherwise; only the row count matters. usu must be the CPF because it
     * also feeds the salt.
     */
    public String ValidarLogin(String usu, String senha) {
        String NomeRetornado = "ERROR";
        SQLiteDatabase db = getReadableDatabase();
        // CPF and hash are bound as ? arguments, not concatenated into the SQL text.
        String selectQuery = "SELECT * FROM "+Contrato.TabelaUsuario.NOME_TABELA+" WHERE "+Contrato.TabelaUsuario.CPF+"=? AND "+Contrato.TabelaUsuario.SENHA+"=?";
        Cursor cursor = db.rawQuery(selectQuery, new String[] { usu,hashSenha(usu, senha) });
        int cont = cursor.getCount();
        cursor.close();
        if(cont>0)
        {
            NomeRetornado="OKAY";
        }
        return NomeRetornado;
    }

    /**
     * Returns the user whose CPF and password hash both match, or null when none does; if several
     * rows match, only the first is read. The senha set on the result is the stored Base64 hash,
     * not the typed password.
     */
    public Usuario BuscarUser(String cpf, String senha) {
        SQLiteDatabase db = getReadableDatabase();

        String[] colunas = new String[]{
                Contrato.TabelaUsuario._ID,
                Contrato.TabelaUsuario.NOME,
                Contrato.TabelaUsuario.CPF,
                Contrato.TabelaUsuario.EMAIL,
                Contrato.TabelaUsuario.SENHA
        };
        // Linhas a serem retornadas, no caso só a linha que corresponda com o cpf e a senha
        String selecao = Contrato.TabelaUsuario.CPF  + " = ? AND " + Contrato.TabelaUsuario.SENHA + " = ?";
        String[] argumentosSelecao = { cpf,hashSenha(cpf, senha) };
        String ordemClassificacao = null;
        Cursor cursor = db.query(Contrato.TabelaUsuario.NOME_TABELA, //Tabela a ser consultada
                colunas,
                selecao,
                argumentosSelecao,
                null,
                null,
                ordemClassificacao);
        //Pega a referencia do primeiro registro
        cursor.moveToFirst();

        if(cursor.getCount()>0){
            Usuario obj = new Usuario();
            obj.setId        (cursor.getInt    (0));
            obj.setNome  (cursor.getString (1));
            obj.setCpf  (cursor.getString (2));
            obj.setEmail (cursor.getString (3));
            obj.setSenha   (cursor.getString (4));
            cursor.close();
            return obj;
        }else{
            cursor.close();
            return null;
        }

    }

    /**
     * Like BuscarUser, but matches on CPF alone and checks no password; returns the first matching
     * user or null.
     */
    public Usuario BuscarUsuarioPorCPF(String cpf) {
        SQLiteDatabase db = getReadableDatabase();

        String[] colunas = new String[]{
                Contrato.TabelaUsuario._ID,
                Contrato.TabelaUsuario.NOME,
                Contrato.TabelaUsuario.CPF,
                Contrato.TabelaUsuario.EMAIL,
                Contrato.TabelaUsuario.SENHA
        };
        // Linhas a serem retornadas, no caso só a linha que corresponda com o cpf
        String selecao = Contrato.TabelaUsuario.CPF  + " = ?";
        String[] argumentosSelecao = { cpf };
        String ordemClassificacao = null;
        Cursor cursor = db.query(Contrato.TabelaUsuario.NOME_TABELA, //Tabela a ser consultada
                colunas,
                selecao,
                argumentosSelecao,
                null,
                null,
                ordemClassificacao);
        //Pega a referencia do primeiro registro
        cursor.moveToFirst();

        if(cursor.getCount()>0){
            Usuario obj = new Usuario();
            obj.setId        (cursor.getInt    (0));
            obj.setNome  (cursor.getString (1));
            obj.setCpf  (cursor.getString (2));
            obj.setEmail (cursor.getString (3));
            obj.setSenha   (cursor.getString (4));
            cursor.close();
            return obj;
        }else{
            cursor.close();
            return null;
        }

    }

    /**
     * Stores only the name; returns the new _ID, or -1 when the insert fails.
     */
    public long cadastrarGenero(Genero obj){
        SQLiteDatabase bd = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(Contrato.TabelaGenero.NOME,obj.getNome());
        return bd.insert(Contrato.TabelaGenero.NOME_TABELA, null, values);
    }

    /**
     * Changes only the name of the genre whose _ID equals obj's id; returns the number of rows
     * updated.
     */
    public int alterarGenero(Genero obj){
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(Contrato.TabelaGenero.NOME,obj.getNome());
        return db.update(Contrato.TabelaGenero.NOME_TABELA, values, Contrato.TabelaGenero._ID + " = ?",
                new String[] {String.valueOf(obj.getId())});
    }

    /**
     * Returns all genres as id and name, or null when tbGeneros is empty.
     */
    public ArrayList<Genero> retornarGeneros() {
        SQLiteDatabase db = getReadableDatabase();
        ArrayList<Genero> lista = new ArrayList<Genero>();
        String[] colunas = new String[]{ Contrato.TabelaGenero._ID,
                Contrato.TabelaGenero.NOME,
        };
        Cursor cursor = db.query( Contrato.TabelaGenero.NOME_TABELA,
                colunas,
                null,
                null,
                null,
                null,
                null);
        //Pega a referencia do primeiro registro
        cursor.moveToFirst();
        if(cursor.getCount()>0){
            do{
                Genero obj = new Genero();
                obj.setId    (cursor.getInt    (0));
                obj.setNome  (cursor.getString (1));
                lista.add(obj);
            }while(cursor.moveToNext());
        }else{
            cursor.close();
            return null;
        }

        cursor.close();
        return lista;
    }

    /**
     * Same flow as retornarLivrosNome: generoslist gets id and name from columns 0 and 1, then
     * ObterListaGeneros builds listageneros. With no genres, that list holds only "Selecione".
     */
    public void retornarGenerosNome() {
        SQLiteDatabase db = getReadableDatabase();
        generoslist = new ArrayList<Genero>();
        String selectQuery = "SELECT * FROM "+Contrato.TabelaGenero.NOME_TABELA;
        Cursor cursor = db.rawQuery(selectQuery, null);
        while (cursor.moveToNext()) {
            Genero obj = new Genero();
            obj.setId        (cursor.getInt(0));
            obj.setNome      (cursor.getString(1));
            generoslist.add(obj);
        }
        cursor.close();
        ObterListaGeneros();
    }


    public ArrayList<Genero> generoslist;
    public ArrayList<String> listageneros;
    /**
     * Needs generoslist filled by retornarGenerosNome first, otherwise size() is called on null.
     * The "Selecione" entry shifts every genre one position down.
     */
    public void ObterListaGeneros()
    {
        listageneros = new ArrayList<String>();
        listageneros.add("Selecione");
        for (int i = 0; i < generoslist.size(); i++) {
            listageneros.add(generoslist.get(i).getId()+" - "+generoslist.get(i).getNome());
        }
    }

    /**
     * Tests for a row through the return value of moveToFirst rather than getCount; returns the
     * genre with this _ID, or null.
     */
    public Genero BuscarGeneroPorId(int idgen) {
        SQLiteDatabase db = getReadableDatabase();
        String[] args = new String[]{String.valueOf(idgen)};
        String[] colunas = new String[]{Contrato.TabelaGenero._ID,
                Contrato.TabelaGenero.NOME,
        };
        Cursor cursor = db.query(Contrato.TabelaGenero.NOME_TABELA,
                colunas,
                Contrato.TabelaGenero._ID + " = ?",
                args,
                null,
                null,
                null);
        if(cursor.moveToFirst()){
            Genero obj = new Genero();
            obj.setId        (cursor.getInt    (0));
            obj.setNome  (cursor.getString (1));
            cursor.close();
            return obj;
        }else{
            cursor.close();
            return null;
        }
    }

    /**
     * Stores name and age; returns the new _ID, or -1 when the insert fails.
     */
    public long cadastrarAutor(Autor obj){
        SQLiteDatabase bd = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(Contrato.TabelaAutor.NOME,obj.getNome());
        values.put(Contrato.TabelaAutor.IDADE,obj.getIdade());
        return bd.insert(Contrato.TabelaAutor.NOME_TABELA,null,values);
    }

    /**
     * Rewrites name and age of the author whose _ID equals obj's id and returns the number of rows
     * updated; AutorDAO widens this int to long.
     */
    public int alterarAutor(Autor obj){
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(Contrato.TabelaAutor.NOME, obj.getNome());
        values.put(Contrato.TabelaAutor.IDADE, obj.getIdade());
        return db.update(Contrato.TabelaAutor.NOME_TABELA,values, Contrato.TabelaAutor._ID + " = ?",
                new String[] {String.valueOf(obj.getId())});
    }

    /**
     * Returns all authors with id, name and age, or null when tbAutores is empty.
     */
    public ArrayList<Autor> retornarAutores() {
        SQLiteDatabase db = getReadableDatabase();
        ArrayList<Autor> lista = new ArrayList<Autor>();
        String[] colunas = new String[]{ Contrato.TabelaAutor._ID,
                Contrato.TabelaAutor.NOME,
                Contrato.TabelaAutor.IDADE
        };
        Cursor cursor = db.query( Contrato.TabelaAutor.NOME_TABELA,
                colunas,
                null,
                null,
                null,
                null,
                null);
        //Pega a referencia do primeiro registro
        cursor.moveToFirst();
        if(cursor.getCount()>0){
            do{
                Autor obj = new Autor();
                obj.setId    (cursor.getInt    (0));
                obj.setNome  (cursor.getString (1));
                obj.setIdade (cursor.getString (2));

                lista.add(obj);
            }while(cursor.moveToNext());
        }else{
            cursor.close();
            return null;
        }

        cursor.close();
        return lista;

    }

    /**
     * Same flow as retornarLivrosNome for authors: columns 0 and 1 of SELECT * give id and name,
     * then ObterListaAutores runs.
     */
    public void retornarAutoresNome() {
        SQLiteDatabase db = getReadableDatabase();
        autoreslist = new ArrayList<Autor>();
        String selectQuery = "SELECT * FROM "+Contrato.TabelaAutor.NOME_TABELA;
        Cursor cursor = db.rawQuery(selectQuery, null);
        while (cursor.moveToNext()) {
            Autor obj = new Autor();
            obj.setId        (cursor.getInt(0));
            obj.setNome      (cursor.getString(1));

            autoreslist.add(obj);
        }
        cursor.close();
        ObterListaAutores();
    }


    public ArrayList<Autor> autoreslist;
    public ArrayList<String> listaautores;
    /**
     * With authors of id 1 and 4, the list is "Selecione", then "1 - " plus the first name, then
     * "4 - " plus the second; the position chosen in it minus one indexes autoreslist.
     */
    public void ObterListaAutores()
    {
        listaautores = new ArrayList<String>();
        listaautores.add("Selecione");
        //Nessa abordagem estou colocando o Id com - Nome
        for (int i = 0; i < autoreslist.size(); i++) {
            listaautores.add(autoreslist.get(i).getId()+" - "+autoreslist.get(i).getNome());
        }
    }


    /**
     * Returns the author with this _ID, or null when there is none; AutorDAO.buscarAutorPorId
     * reaches the database through this method.
     */
    public Autor BuscarAutorPorId(int idaut) {
        SQLiteDatabase db = getReadableDatabase();
        String[] args = new String[]{String.valueOf(idaut)};
        String[] colunas = new String[]{Contrato.TabelaAutor._ID,
                Contrato.TabelaAutor.NOME,
                Contrato.TabelaAutor.IDADE
        };
        Cursor cursor = db.query(Contrato.TabelaAutor.NOME_TABELA,
                colunas,
                Contrato.TabelaAutor._ID + " = ?",
                args,
                null,
                null,
                null);
        if(cursor.moveToFirst()){
            Autor obj = new Autor();
            obj.setId        (cursor.getInt    (0));
            obj.setNome  (cursor.getString (1));
            obj.setIdade   (cursor.getString (2));
            cursor.close();
            return obj;
        }else{
            cursor.close();
            return null;
        }
    }


}
