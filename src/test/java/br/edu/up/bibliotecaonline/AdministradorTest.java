/*
 * Drives the administrator screens under Robolectric, using the Telas helpers to open a screen,
 * type into fields, click buttons by label and follow the activity that a click started. Each test
 * counts on a fresh application and so on empty tables, which is why the first Listar in each menu
 * only shows a toast. Tests check both the toast text and the rows read back through the DAOs.
 * Several tests seed data directly through the DAOs with the private helpers at the end, and the
 * insertion order fixes the ids 1 and 2 that the assertions use.
 */
package br.edu.up.bibliotecaonline;

import static br.edu.up.bibliotecaonline.Telas.abrir;
import static br.edu.up.bibliotecaonline.Telas.botao;
import static br.edu.up.bibliotecaonline.Telas.clicar;
import static br.edu.up.bibliotecaonline.Telas.digitar;
import static br.edu.up.bibliotecaonline.Telas.linha;
import static br.edu.up.bibliotecaonline.Telas.nadaAbriu;
import static br.edu.up.bibliotecaonline.Telas.seguir;
import static br.edu.up.bibliotecaonline.Telas.texto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import br.edu.up.bibliotecaonline.dal.AutorDAO;
import br.edu.up.bibliotecaonline.dal.EmprestimoDAO;
import br.edu.up.bibliotecaonline.dal.GeneroDAO;
import br.edu.up.bibliotecaonline.dal.LivroDAO;
import br.edu.up.bibliotecaonline.model.Autor;
import br.edu.up.bibliotecaonline.model.Emprestimo;
import br.edu.up.bibliotecaonline.model.Genero;
import br.edu.up.bibliotecaonline.model.Livro;
import br.edu.up.bibliotecaonline.view.CadastrarLivroActivity;
import br.edu.up.bibliotecaonline.view.CadastroAutorActivity;
import br.edu.up.bibliotecaonline.view.CadastroGeneroActivity;
import br.edu.up.bibliotecaonline.view.DetalheAutorActivity;
import br.edu.up.bibliotecaonline.view.DetalheGeneroActivity;
import br.edu.up.bibliotecaonline.view.DetalheLivroActivity;
import br.edu.up.bibliotecaonline.view.DevolverEmprestimoActivity;
import br.edu.up.bibliotecaonline.view.EditarAutorActivity;
import br.edu.up.bibliotecaonline.view.EditarGeneroActivity;
import br.edu.up.bibliotecaonline.view.EditarLivroActivity;
import br.edu.up.bibliotecaonline.view.ListaAutorActivity;
import br.edu.up.bibliotecaonline.view.ListaEmprestimoActivity;
import br.edu.up.bibliotecaonline.view.ListaGeneroActivity;
import br.edu.up.bibliotecaonline.view.ListaLivroActivity;
import br.edu.up.bibliotecaonline.view.LoginADMActivity;
import br.edu.up.bibliotecaonline.view.LoginActivity;
import br.edu.up.bibliotecaonline.view.MenuADMActivity;
import br.edu.up.bibliotecaonline.view.MenuAutorActivity;
import br.edu.up.bibliotecaonline.view.MenuGeneroActivity;
import br.edu.up.bibliotecaonline.view.MenuLivroActivity;
import br.edu.up.bibliotecaonline.view.RemoverLivroActivity;

/** The administrator's jobs: login, genres, authors, books, loans and the "Voltar" buttons. */
@RunWith(RobolectricTestRunner.class)
public class AdministradorTest {

    /**
     * Traces three attempts on one login screen. The pairs 123/321 and 321/123 are both refused,
     * each with a toast, so two toasts in all. The third attempt retypes only the cpf to 123 and
     * leaves the password field as the second attempt typed it, and that pair opens the admin
     * menu.
     */
    @Test
    public void loginAdmSoEntraComOParDoCodigo() {
        LoginActivity login = abrir(LoginActivity.class);
        clicar(login, "ADM");
        LoginADMActivity adm = seguir(login, LoginADMActivity.class);
        digitar(adm, R.id.txtcpf, "123");
        digitar(adm, R.id.txtsenha, "321");
        clicar(adm, "Entrar");
        digitar(adm, R.id.txtcpf, "321");
        digitar(adm, R.id.txtsenha, "123");
        clicar(adm, "Entrar");

        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Login e Senha Incorretas", ShadowToast.getTextOfLatestToast());
        nadaAbriu(adm);
        digitar(adm, R.id.txtcpf, "123");
        clicar(adm, "Entrar");
        seguir(adm, MenuADMActivity.class);
    }

    /**
     * With no genre stored, Listar warns instead of opening the list. An empty name is refused the
     * same way, and only a named genre is saved and returns to the genre menu.
     */
    @Test
    public void cadastraListaDetalhaEEditaGenero() {
        MenuADMActivity adm = abrir(MenuADMActivity.class);
        clicar(adm, "Generos");
        MenuGeneroActivity menu = seguir(adm, MenuGeneroActivity.class);
        clicar(menu, "Listar");
        assertEquals("Cadastre um Genero!", ShadowToast.getTextOfLatestToast());
        nadaAbriu(menu);

        clicar(menu, "Cadastrar");
        CadastroGeneroActivity cadastro = seguir(menu, CadastroGeneroActivity.class);
        clicar(cadastro, "Cadastrar");
        assertEquals("Favor preecher o nome!", ShadowToast.getTextOfLatestToast());
        nadaAbriu(cadastro);
        digitar(cadastro, R.id.edtnome, "Romance");
        clicar(cadastro, "Cadastrar");
        assertEquals("Genero cadastrado com sucesso!", ShadowToast.getTextOfLatestToast());
        menu = seguir(cadastro, MenuGeneroActivity.class);

        clicar(menu, "Listar");
        ListaGeneroActivity lista = seguir(menu, ListaGeneroActivity.class);
        // Row 0 is the only genre. A click on the row itself opens the detail screen, while the
        // row's own Editar button opens the edit screen; both are started from the list activity.
        View linha = linha(lista, R.id.lstgenero, 0);
        assertEquals("Romance", texto(linha, R.id.txtNome));
        linha.performClick();
        DetalheGeneroActivity detalhe = seguir(lista, DetalheGeneroActivity.class);
        assertEquals("Romance", texto(detalhe, R.id.EDTGENERONOME));

        // The same row view is reused after the detail screen opened, so the next activity the
        // list started is the edit screen, prefilled with the stored name.
        botao(linha, "Editar").performClick();
        EditarGeneroActivity editar = seguir(lista, EditarGeneroActivity.class);
        assertEquals("Romance", texto(editar, R.id.edtnomeedtgenero));
        digitar(editar, R.id.edtnomeedtgenero, "Drama");
        clicar(editar, "Salvar");
        assertEquals("Genero editado com sucesso!", ShadowToast.getTextOfLatestToast());
        seguir(editar, MenuGeneroActivity.class);
        // Reading back through the DAO shows that the edit replaced the one row rather than adding
        // a second.
        ArrayList<Genero> generos = GeneroDAO.retornarObjetosGeneros(editar);
        assertEquals(1, generos.size());
        assertEquals("Drama", generos.get(0).getNome());
    }

    @Test
    public void cadastraListaDetalhaEEditaAutor() {
        MenuADMActivity adm = abrir(MenuADMActivity.class);
        clicar(adm, "Autores");
        MenuAutorActivity menu = seguir(adm, MenuAutorActivity.class);
        clicar(menu, "Listar");
        assertEquals("Cadastre um Autor!", ShadowToast.getTextOfLatestToast());
        nadaAbriu(menu);

        clicar(menu, "Cadastrar");
        CadastroAutorActivity cadastro = seguir(menu, CadastroAutorActivity.class);
        digitar(cadastro, R.id.txtnomecadastro, "Machado");
        // The name is typed but the age is not, so the age check rejects the save and nothing
        // opens; typing the age then lets it through.
        clicar(cadastro, "Cadastrar");
        assertEquals("Favor preecher o idade!", ShadowToast.getTextOfLatestToast());
        nadaAbriu(cadastro);
        digitar(cadastro, R.id.txtidadecadastro, "69");
        clicar(cadastro, "Cadastrar");
        assertEquals("Autor cadastrado com sucesso!", ShadowToast.getTextOfLatestToast());
        menu = seguir(cadastro, MenuAutorActivity.class);

        clicar(menu, "Listar");
        ListaAutorActivity lista = seguir(menu, ListaAutorActivity.class);
        View linha = linha(lista, R.id.lstautor, 0);
        assertEquals("Machado", texto(linha, R.id.txtNomeAut));
        assertEquals("69", texto(linha, R.id.txtIdadeAut));
        linha.performClick();
        DetalheAutorActivity detalhe = seguir(lista, DetalheAutorActivity.class);
        assertEquals("Machado", texto(detalhe, R.id.EDTAUTORNOME));
        assertEquals("69", texto(detalhe, R.id.EDTAUTORIDADE));

        botao(linha, "Editar").performClick();
        EditarAutorActivity editar = seguir(lista, EditarAutorActivity.class);
        // The edit screen is prefilled from the chosen author, and both fields are overwritten
        // before Salvar.
        assertEquals("69", texto(editar, R.id.edtidadeedtautor));
        digitar(editar, R.id.edtnomeedtautor, "Clarice");
        digitar(editar, R.id.edtidadeedtautor, "56");
        clicar(editar, "Salvar");
        assertEquals("Autor editado com sucesso!", ShadowToast.getTextOfLatestToast());
        seguir(editar, MenuAutorActivity.class);
        // Still one row, now with the new name, and the age kept as the text typed.
        ArrayList<Autor> autores = AutorDAO.retornarObjetosAutores(editar);
        assertEquals(1, autores.size());
        assertEquals("Clarice", autores.get(0).getNome());
        assertEquals("56", autores.get(0).getIdade());
    }

    /**
     * Seeds two authors and two genres so the spinners have real choices. With title, year and
     * publisher filled but both spinners still on the Selecione entry at position 0, saving is
     * refused.
     */
    @Test
    public void cadastraListaEDetalhaLivroComAutorEGeneroDosSpinners() {
        doisAutoresEDoisGeneros();
        MenuADMActivity adm = abrir(MenuADMActivity.class);
        clicar(adm, "Livros");
        MenuLivroActivity menu = seguir(adm, MenuLivroActivity.class);
        clicar(menu, "Listar");
        assertEquals("Cadastre um Livro!", ShadowToast.getTextOfLatestToast());
        nadaAbriu(menu);

        clicar(menu, "Cadastrar");
        CadastrarLivroActivity cadastro = seguir(menu, CadastrarLivroActivity.class);
        digitar(cadastro, R.id.txttitulolivro, "A Hora da Estrela");
        digitar(cadastro, R.id.txtanolivro, "1977");
        digitar(cadastro, R.id.txteditoralivro, "Rocco");
        clicar(cadastro, "Cadastrar");
        assertEquals("Favor selecione um item!", ShadowToast.getTextOfLatestToast());
        nadaAbriu(cadastro);

        Spinner autor = cadastro.findViewById(R.id.spnAutor);
        Spinner genero = cadastro.findViewById(R.id.spnGenero);
        // Each spinner lists Selecione first, then one entry per row written as the id, a dash and
        // the name, so position 2 is the row with id 2.
        assertEquals("Selecione", autor.getItemAtPosition(0));
        assertEquals("2 - Clarice", autor.getItemAtPosition(2));
        assertEquals("2 - Drama", genero.getItemAtPosition(2));
        autor.setSelection(2);
        genero.setSelection(2);
        // Idling the main looper lets the spinners' posted selection callbacks run before the
        // click reads the choices.
        shadowOf(Looper.getMainLooper()).idle();
        clicar(cadastro, "Cadastrar");
        assertEquals("Livro cadastrado com sucesso!", ShadowToast.getTextOfLatestToast());
        menu = seguir(cadastro, MenuLivroActivity.class);
        Livro livro = LivroDAO.retornarObjetosLivro(menu).get(0);
        assertEquals("A Hora da Estrela", livro.getNome());
        assertEquals("1977", livro.getAno());
        assertEquals("Rocco", livro.getEditora());
        // Position 2 in each spinner became author and genre number 2, matching the ids the
        // seeding helper produced by its insertion order.
        assertEquals(2, livro.getNumeroautor());
        assertEquals(2, livro.getNumerogenero());

        clicar(menu, "Listar");
        ListaLivroActivity lista = seguir(menu, ListaLivroActivity.class);
        View linha = linha(lista, R.id.lstlivro, 0);
        assertEquals("A Hora da Estrela", texto(linha, R.id.txtTituloLivroL));
        // The list shows names, not numbers: the stored numbers are looked up to the second author
        // and the second genre.
        assertEquals("Clarice", texto(linha, R.id.txtAutorLivroL));
        assertEquals("Drama", texto(linha, R.id.txtGeneroLivroL));
        linha.performClick();
        DetalheLivroActivity detalhe = seguir(lista, DetalheLivroActivity.class);
        assertEquals("A Hora da Estrela", texto(detalhe, R.id.EDTLIVROTITULO));
        assertEquals("Clarice", texto(detalhe, R.id.EDTLIVROAUTOR));
        assertEquals("1977", texto(detalhe, R.id.EDTLIVROANO));
        assertEquals("Rocco", texto(detalhe, R.id.EDTLIVROEDITORA));
        assertEquals("Drama", texto(detalhe, R.id.EDTLIVROGENERO));
    }

    /**
     * The book is stored directly with author 2 and genre 2. The edit screen must preselect these
     * in its spinners, since saving without touching them keeps both numbers, and the year and
     * publisher set by the livro helper survive unchanged.
     */
    @Test
    public void editaTituloDoLivroSemMexerNosSpinnersMantemAutorEGenero() {
        doisAutoresEDoisGeneros();
        LivroDAO.cadastrarLivro(livro("Dom Casmurro", 2, 2), contexto());
        ListaLivroActivity lista = abrir(ListaLivroActivity.class);
        botao(linha(lista, R.id.lstlivro, 0), "Editar").performClick();
        EditarLivroActivity editar = seguir(lista, EditarLivroActivity.class);
        // Idle so that the edit screen's pending callbacks run before its fields are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Dom Casmurro", texto(editar, R.id.txttitulolivroEdit));

        digitar(editar, R.id.txttitulolivroEdit, "Memorias Postumas");
        clicar(editar, "Salvar");
        assertEquals("Livro Editado com sucesso!", ShadowToast.getTextOfLatestToast());
        seguir(editar, MenuLivroActivity.class);
        Livro salvo = LivroDAO.retornarObjetosLivro(editar).get(0);
        assertEquals("Memorias Postumas", salvo.getNome());
        assertEquals("1900", salvo.getAno());
        assertEquals("Garnier", salvo.getEditora());
        assertEquals(2, salvo.getNumeroautor());
        assertEquals(2, salvo.getNumerogenero());
    }

    /**
     * Author 1 and genre 2 are mixed on purpose so the remove screen's lookups can be told apart:
     * it must show the first author's name and the second genre's name.
     */
    @Test
    public void removeLivroPeloExcluirDaLinha() {
        doisAutoresEDoisGeneros();
        LivroDAO.cadastrarLivro(livro("Dom Casmurro", 1, 2), contexto());
        ListaLivroActivity lista = abrir(ListaLivroActivity.class);
        botao(linha(lista, R.id.lstlivro, 0), "Excluir").performClick();
        RemoverLivroActivity remover = seguir(lista, RemoverLivroActivity.class);
        assertEquals("Dom Casmurro", texto(remover, R.id.REMOVELIVROTITULO));
        assertEquals("Machado", texto(remover, R.id.REMOVELIVROAUTOR));
        assertEquals("Drama", texto(remover, R.id.REMOVELIVROGENERO));

        clicar(remover, "Remover");
        assertEquals("Livro Removido com sucesso!", ShadowToast.getTextOfLatestToast());
        seguir(remover, MenuLivroActivity.class);
        // Once the last book is gone, retornarObjetosLivro returns null rather than an empty list.
        assertNull(LivroDAO.retornarObjetosLivro(remover));
    }

    /**
     * With no loan stored, the admin menu's Emprestimos button shows a toast and opens nothing.
     * After one loan is stored through the DAO, the same button opens the list.
     */
    @Test
    public void listaEDevolveEmprestimo() {
        MenuADMActivity adm = abrir(MenuADMActivity.class);
        clicar(adm, "Emprestimos");
        assertEquals("Não Tem nenhum Emprestimo!", ShadowToast.getTextOfLatestToast());
        nadaAbriu(adm);

        EmprestimoDAO.cadastrarEmprestimo(emprestimo(7), adm);
        clicar(adm, "Emprestimos");
        ListaEmprestimoActivity lista = seguir(adm, ListaEmprestimoActivity.class);
        View linha = linha(lista, R.id.lstemprestimo, 0);
        // The book number and the user number are stored as numbers but shown as text; the user
        // number is the long set by the emprestimo helper.
        assertEquals("7", texto(linha, R.id.txtnumerolivro));
        assertEquals("52998224725", texto(linha, R.id.txtnumerousuario));
        assertEquals("01-03-2024", texto(linha, R.id.txtdataemprestimo));
        assertEquals("08-03-2024", texto(linha, R.id.txtdatadevolucao));

        botao(linha, "Devolver").performClick();
        DevolverEmprestimoActivity devolver = seguir(lista, DevolverEmprestimoActivity.class);
        assertEquals("7", texto(devolver, R.id.NUMEROLIVRO));
        assertEquals("52998224725", texto(devolver, R.id.NUMEROUSUARIO));
        assertEquals("01-03-2024", texto(devolver, R.id.EMPRESTIMO));
        assertEquals("08-03-2024", texto(devolver, R.id.DEVOLUCAO));
        clicar(devolver, "Devolver");
        assertEquals("Emprestimo Devolvido com sucesso!", ShadowToast.getTextOfLatestToast());
        // Returning the loan deletes it: the screen goes back to the admin menu, and the loan list
        // reads back as null, the same empty result as for books.
        seguir(devolver, MenuADMActivity.class);
        assertNull(EmprestimoDAO.retornarObjetosEmprestimo(devolver));
    }

    /**
     * The admin menu's Voltar goes to the login screen, and each of the three sub-menus goes back
     * to the admin menu.
     */
    @Test
    public void voltarDosMenusDoAdm() {
        MenuADMActivity adm = abrir(MenuADMActivity.class);
        clicar(adm, "Voltar");
        seguir(adm, LoginActivity.class);
        for (Class<? extends Activity> menu : Arrays.asList(
                MenuGeneroActivity.class, MenuAutorActivity.class, MenuLivroActivity.class)) {
            Activity tela = abrir(menu);
            clicar(tela, "Voltar");
            seguir(tela, MenuADMActivity.class);
        }
    }

    /**
     * Works the DAOs directly on three books and two loans, changing or deleting one row by id,
     * and checks that every other row is untouched. Genre 1 and author 1 keep their names, book 1
     * keeps author 1, book 3 is gone, and of the loans only the one for book 2 is left.
     */
    @Test
    public void alteraEApagaSoALinhaDoId() {
        Context c = contexto();
        doisAutoresEDoisGeneros();
        LivroDAO.cadastrarLivro(livro("Dom Casmurro", 1, 1), c);
        LivroDAO.cadastrarLivro(livro("Helena", 1, 1), c);
        LivroDAO.cadastrarLivro(livro("Iaia Garcia", 1, 1), c);
        EmprestimoDAO.cadastrarEmprestimo(emprestimo(1), c);
        EmprestimoDAO.cadastrarEmprestimo(emprestimo(2), c);

        Genero g = new Genero();
        g.setId(2);
        g.setNome("Conto");
        GeneroDAO.alterarGenero(g, c);
        Autor a = new Autor();
        a.setId(2);
        a.setNome("Lispector");
        a.setIdade("57");
        AutorDAO.alterarAutor(a, c);
        // The update targets id 2 with a new title, author and genre, and book 1 must come through
        // unchanged.
        Livro l = livro("Helena!", 2, 2);
        l.setId(2);
        LivroDAO.alterarLivro(l, c);
        // Only the id is set, and that is enough for the DAO to delete row 3.
        Livro apagar = new Livro();
        apagar.setId(3);
        LivroDAO.deletarLivro(apagar, c);
        Emprestimo e = new Emprestimo();
        e.setId(1);
        EmprestimoDAO.deletarEmprestimo(e, c);

        assertEquals("Romance", GeneroDAO.buscarGeneroPorId(1, c).getNome());
        assertEquals("Conto", GeneroDAO.buscarGeneroPorId(2, c).getNome());
        assertEquals("Machado", AutorDAO.buscarAutorPorId(1, c).getNome());
        assertEquals("Lispector", AutorDAO.buscarAutorPorId(2, c).getNome());
        ArrayList<Livro> livros = LivroDAO.retornarObjetosLivro(c);
        // Three books minus the deleted one leaves two, read back in insertion order, so index 1
        // is the updated book with id 2.
        assertEquals(2, livros.size());
        assertEquals("Dom Casmurro", livros.get(0).getNome());
        assertEquals(1, livros.get(0).getNumeroautor());
        assertEquals("Helena!", livros.get(1).getNome());
        assertEquals(2, livros.get(1).getNumerogenero());
        ArrayList<Emprestimo> emprestimos = EmprestimoDAO.retornarObjetosEmprestimo(c);
        assertEquals(1, emprestimos.size());
        assertEquals(2, emprestimos.get(0).getNumerolivro());
    }

    /**
     * The tests pass this application context to the DAOs interchangeably with a running activity.
     * Data stored through one is read back through the other, so both reach the same storage.
     */
    private static Context contexto() {
        return RuntimeEnvironment.getApplication();
    }

    /** Authors 1 Machado, 2 Clarice; genres 1 Romance, 2 Drama. */
    private static void doisAutoresEDoisGeneros() {
        // This insertion order is what gives the ids the doc comment lists, and tests that refer
        // to author or genre 1 and 2 depend on it.
        String[][] autores = {{"Machado", "69"}, {"Clarice", "56"}};
        for (String[] dados : autores) {
            Autor a = new Autor();
            a.setNome(dados[0]);
            a.setIdade(dados[1]);
            AutorDAO.cadastrarAutor(a, contexto());
        }
        for (String nome : new String[] {"Romance", "Drama"}) {
            Genero g = new Genero();
            g.setNome(nome);
            GeneroDAO.cadastrarGenero(g, contexto());
        }
    }

    /**
     * Every book built here has the same year and publisher, which the edit test expects to
     * survive an edit.
     */
    private static Livro livro(String titulo, int autor, int genero) {
        Livro l = new Livro();
        l.setNome(titulo);
        l.setAno("1900");
        l.setEditora("Garnier");
        l.setNumeroautor(autor);
        l.setNumerogenero(genero);
        return l;
    }

    /**
     * Every loan gets the same user number and dates; only the book number varies, which the
     * delete test uses to tell loans apart.
     */
    private static Emprestimo emprestimo(int livro) {
        Emprestimo e = new Emprestimo();
        e.setNumerolivro(livro);
        e.setNumerousuario(52998224725L);
        e.setDataemprestimo("01-03-2024");
        e.setDatadevolucao("08-03-2024");
        return e;
    }
}
