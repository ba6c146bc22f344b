/*
 * Drives the reader screens under Robolectric through the Telas helpers: registration, login,
 * password change, the book list and detail, and borrowing a book. Readers and books are seeded
 * through the DAOs by the private helpers. The menu is opened with the cpf in the Cpf extra, the
 * way the login hands it on. Results are read back through UsuarioDAO, EmprestimoDAO and Banco,
 * and each test counts on a fresh application with empty tables.
 */
package br.edu.up.bibliotecaonline;

import static br.edu.up.bibliotecaonline.Telas.abrir;
import static br.edu.up.bibliotecaonline.Telas.clicar;
import static br.edu.up.bibliotecaonline.Telas.digitar;
import static br.edu.up.bibliotecaonline.Telas.linha;
import static br.edu.up.bibliotecaonline.Telas.nadaAbriu;
import static br.edu.up.bibliotecaonline.Telas.seguir;
import static br.edu.up.bibliotecaonline.Telas.texto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import br.edu.up.bibliotecaonline.dal.AutorDAO;
import br.edu.up.bibliotecaonline.dal.Banco;
import br.edu.up.bibliotecaonline.dal.EmprestimoDAO;
import br.edu.up.bibliotecaonline.dal.GeneroDAO;
import br.edu.up.bibliotecaonline.dal.LivroDAO;
import br.edu.up.bibliotecaonline.dal.UsuarioDAO;
import br.edu.up.bibliotecaonline.model.Autor;
import br.edu.up.bibliotecaonline.model.Emprestimo;
import br.edu.up.bibliotecaonline.model.Genero;
import br.edu.up.bibliotecaonline.model.Livro;
import br.edu.up.bibliotecaonline.model.Usuario;
import br.edu.up.bibliotecaonline.view.AlterarSenhaActivity;
import br.edu.up.bibliotecaonline.view.CadastrarUsuarioActivity;
import br.edu.up.bibliotecaonline.view.CadastroEmprestimoActivity;
import br.edu.up.bibliotecaonline.view.DetalheLivroUsuarioActivity;
import br.edu.up.bibliotecaonline.view.ListarLivroUsuarioctivity;
import br.edu.up.bibliotecaonline.view.LoginActivity;
import br.edu.up.bibliotecaonline.view.MenuUsuarioActivity;

/** The reader's jobs, from the login screen on. */
@RunWith(RobolectricTestRunner.class)
public class LeitorTest {

    /**
     * The cpf used by most tests; as a long it is also the user number a loan stores, which the
     * borrowing test checks.
     */
    private static final String CPF = "52998224725";
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Registers through the screen and checks the stored row. The email and name are kept as
     * typed, but the stored password differs from the typed one, so callers must not compare it
     * with plain text.
     */
    @Test
    public void cadastraUmLeitorEVoltaAoLogin() {
        LoginActivity login = abrir(LoginActivity.class);
        clicar(login, "Cadastrar");
        CadastrarUsuarioActivity cadastro = seguir(login, CadastrarUsuarioActivity.class);
        digitar(cadastro, R.id.edtcpf, CPF);
        digitar(cadastro, R.id.edtemail, "ana@exemplo.com");
        digitar(cadastro, R.id.edtNome, "Ana");
        digitar(cadastro, R.id.edtsenha, "s3nha");
        clicar(cadastro, "Cadastrar");

        assertEquals("Usuario cadastrado com sucesso!", ShadowToast.getTextOfLatestToast());
        seguir(cadastro, LoginActivity.class);
        Usuario u = UsuarioDAO.buscarUsuario(CPF, cadastro);
        assertEquals("ana@exemplo.com", u.getEmail());
        assertEquals("Ana", u.getNome());
        assertNotEquals("s3nha", u.getSenha());
    }

    /**
     * The name check runs before the duplicate check, so the first click, with the name empty,
     * only complains about the name. Once a name is typed, the existing cpf is refused, and the
     * first reader's row is neither replaced nor given the new password.
     */
    @Test
    public void recusaCampoVazioECpfJaUtilizado() {
        leitor(CPF, "Ana", "s3nha");
        LoginActivity login = abrir(LoginActivity.class);
        clicar(login, "Cadastrar");
        CadastrarUsuarioActivity cadastro = seguir(login, CadastrarUsuarioActivity.class);
        digitar(cadastro, R.id.edtcpf, CPF);
        digitar(cadastro, R.id.edtemail, "bia@exemplo.com");
        digitar(cadastro, R.id.edtsenha, "outra");
        clicar(cadastro, "Cadastrar");
        assertEquals("Favor preecher o nome!", ShadowToast.getTextOfLatestToast());

        digitar(cadastro, R.id.edtNome, "Bia");
        clicar(cadastro, "Cadastrar");
        assertEquals("CPF já utilizado!", ShadowToast.getTextOfLatestToast());
        nadaAbriu(cadastro);
        assertNull(UsuarioDAO.buscarUsuarioCPFESENHA(CPF, "outra", app));
        assertEquals("Ana", UsuarioDAO.buscarUsuario(CPF, app).getNome());
    }

    /**
     * A correct pair shows the success toast and starts the reader's menu with the cpf in the Cpf
     * extra.
     */
    @Test
    public void entraComCpfESenhaCertos() {
        leitor(CPF, "Ana", "s3nha");
        LoginActivity login = entrar(CPF, "s3nha");

        assertEquals("Logado com Sucesso!", ShadowToast.getTextOfLatestToast());
        MenuUsuarioActivity menu = seguir(login, MenuUsuarioActivity.class);
        assertEquals(CPF, menu.getIntent().getStringExtra("Cpf"));
    }

    /**
     * A wrong password gets its own toast, and an empty cpf or an empty password each get a
     * field-specific one; none of the three attempts opens a screen.
     */
    @Test
    public void recusaSenhaErradaECamposVazios() {
        leitor(CPF, "Ana", "s3nha");
        LoginActivity login = entrar(CPF, "errada");
        assertEquals("NANI!", ShadowToast.getTextOfLatestToast());

        entrar(login, "", "s3nha");
        assertEquals("Favor preecher o cpf!", ShadowToast.getTextOfLatestToast());
        entrar(login, CPF, "");
        assertEquals("Favor preecher o senha!", ShadowToast.getTextOfLatestToast());
        nadaAbriu(login);
    }

    /**
     * The change screen shows the old password only as asterisks and refuses an empty new one.
     * After a change it returns to login, where only the new password is accepted.
     */
    @Test
    public void alteraASenhaEEntraSoComANova() {
        leitor(CPF, "Ana", "s3nha");
        MenuUsuarioActivity menu = menu(CPF);
        clicar(menu, "Senha");
        AlterarSenhaActivity alterar = seguir(menu, AlterarSenhaActivity.class);
        assertEquals("******", texto(alterar, R.id.txtSenhaAntiga));
        clicar(alterar, "Alterar");
        assertEquals("Senha invalida", ShadowToast.getTextOfLatestToast());
        nadaAbriu(alterar);
        digitar(alterar, R.id.edtSenhaNova, "n0va");
        clicar(alterar, "Alterar");

        assertEquals("Senha alterada", ShadowToast.getTextOfLatestToast());
        // As at registration, the stored password is not the text typed.
        assertNotEquals("n0va", UsuarioDAO.buscarUsuario(CPF, app).getSenha());
        LoginActivity login = seguir(alterar, LoginActivity.class);
        entrar(login, CPF, "s3nha");
        assertEquals("NANI!", ShadowToast.getTextOfLatestToast());
        entrar(login, CPF, "n0va");
        assertEquals("Logado com Sucesso!", ShadowToast.getTextOfLatestToast());
        seguir(login, MenuUsuarioActivity.class);
    }

    /**
     * Cancelar returns to the menu with the Cpf extra still set and leaves the password as it was.
     */
    @Test
    public void cancelarVoltaAoMenuEVoltarAoLogin() {
        leitor(CPF, "Ana", "s3nha");
        MenuUsuarioActivity menu = menu(CPF);
        clicar(menu, "Senha");
        AlterarSenhaActivity alterar = seguir(menu, AlterarSenhaActivity.class);
        clicar(alterar, "Cancelar");

        MenuUsuarioActivity volta = seguir(alterar, MenuUsuarioActivity.class);
        assertEquals(CPF, volta.getIntent().getStringExtra("Cpf"));
        assertNotNull(UsuarioDAO.buscarUsuarioCPFESENHA(CPF, "s3nha", app));
        clicar(volta, "Voltar");
        seguir(volta, LoginActivity.class);
    }

    /**
     * With no book stored, the reader's Livros button warns and does not open the list.
     */
    @Test
    public void semLivroAvisaENaoAbreALista() {
        leitor(CPF, "Ana", "s3nha");
        MenuUsuarioActivity menu = menu(CPF);
        clicar(menu, "Livros");

        assertEquals("Não tem nenhum Livro Cadastrado!", ShadowToast.getTextOfLatestToast());
        nadaAbriu(menu);
    }

    /**
     * The row and the detail screen show the author and genre names looked up from the numbers the
     * book stores, not the numbers themselves.
     */
    @Test
    public void listaOLivroComAutorEGeneroEAbreODetalhe() {
        leitor(CPF, "Ana", "s3nha");
        livro("Dom Casmurro");
        MenuUsuarioActivity menu = menu(CPF);
        clicar(menu, "Livros");
        ListarLivroUsuarioctivity lista = seguir(menu, ListarLivroUsuarioctivity.class);

        View row = linha(lista, R.id.lstlivrousuario, 0);
        assertEquals("Dom Casmurro", texto(row, R.id.txtTituloLivroUsuario));
        assertEquals("1899", texto(row, R.id.txtAnoLivroUsuario));
        assertEquals("Garnier", texto(row, R.id.txteditoraLivroUsuario));
        assertEquals("Machado de Assis", texto(row, R.id.txtAutorLivroUsuario));
        assertEquals("Romance", texto(row, R.id.txtGeneroLivroUsuario));

        row.performClick();
        DetalheLivroUsuarioActivity detalhe = seguir(lista, DetalheLivroUsuarioActivity.class);
        assertEquals("Dom Casmurro", texto(detalhe, R.id.EDTLIVROTITULOUSURIO));
        assertEquals("Machado de Assis", texto(detalhe, R.id.EDTLIVROAUTORUSUARIO));
        assertEquals("1899", texto(detalhe, R.id.EDTLIVROANOUSUARIO));
        assertEquals("Garnier", texto(detalhe, R.id.EDTLIVROEDITORAUSURIO));
        assertEquals("Romance", texto(detalhe, R.id.EDTLIVROGENEROUSURIO));
    }

    /**
     * With the spinner left on its placeholder, Emprestar refuses and stores nothing, so the loan
     * list reads back as null.
     */
    @Test
    public void emprestimoSemLivroEscolhidoNaoGrava() {
        leitor(CPF, "Ana", "s3nha");
        livro("Dom Casmurro");
        CadastroEmprestimoActivity tela = emprestimo(CPF);
        clicar(tela, "Emprestar");

        assertEquals("Favor selecione um livro!", ShadowToast.getTextOfLatestToast());
        assertNull(EmprestimoDAO.retornarObjetosEmprestimo(app));
        nadaAbriu(tela);
    }

    /**
     * Each livro call stores its own author, genre and book, so the two book ids come back from
     * the DAO rather than being fixed. The spinner shows a placeholder, then one entry per book
     * written as the id, a dash and the title.
     */
    @Test
    public void emprestaOLivroEscolhidoGravaEEnviaEmail() {
        leitor(CPF, "Ana", "s3nha");
        long primeiro = livro("Dom Casmurro");
        long segundo = livro("Helena");
        CadastroEmprestimoActivity tela = emprestimo(CPF);
        SimpleDateFormat formato = new SimpleDateFormat("dd-MM-yyyy");
        Calendar cal = Calendar.getInstance();
        String hoje = formato.format(cal.getTime());
        // The expected return date is seven days after today, in the same day-month-year format;
        // Calendar.add rolls over month and year ends, so the check holds on any day.
        cal.add(Calendar.DATE, 7);
        String devolucao = formato.format(cal.getTime());

        Spinner spn = tela.findViewById(R.id.spnemprestimo);
        assertEquals(3, spn.getAdapter().getCount());
        assertEquals("Selecione", spn.getAdapter().getItem(0));
        assertEquals(primeiro + " - Dom Casmurro", spn.getAdapter().getItem(1));
        assertEquals(segundo + " - Helena", spn.getAdapter().getItem(2));
        assertEquals(hoje, texto(tela, R.id.txtdataemprestimolivro));
        assertEquals(devolucao, texto(tela, R.id.txtdatadevolucaolivro));
        assertEquals(CPF, texto(tela, R.id.txtUsuarioemprestimo));

        // Position 2 is the second book, and idling lets the selection callback run before
        // Emprestar reads it.
        spn.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        clicar(tela, "Emprestar");

        Emprestimo e = EmprestimoDAO.retornarObjetosEmprestimo(app).get(0);
        assertEquals(segundo, e.getNumerolivro());
        // The cpf text is stored as a long user number.
        assertEquals(52998224725L, e.getNumerousuario());
        assertEquals(hoje, e.getDataemprestimo());
        assertEquals(devolucao, e.getDatadevolucao());
        // Robolectric 4.18 gives back the latest start first: the mail, then the menu.
        Intent email = shadowOf(tela).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("ana@exemplo.com", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Detalhe do Emprestimo", email.getStringExtra(Intent.EXTRA_SUBJECT));
        String corpo = email.getStringExtra(Intent.EXTRA_TEXT);
        // The message argument prints the body if the check fails; the body must carry both dates
        // and the chosen book's id.
        assertTrue(corpo, corpo.contains(hoje) && corpo.contains(devolucao));
        assertTrue(corpo, corpo.contains("Código do Livro: " + segundo));
        // After the mail intent, the next started activity is the menu, again given the reader's
        // cpf.
        MenuUsuarioActivity menu = seguir(tela, MenuUsuarioActivity.class);
        assertEquals(CPF, menu.getIntent().getStringExtra("Cpf"));
    }

    /**
     * Two readers are stored so that one reader's password can be tried against the other.
     * Banco.BuscarUser returns the full row only for the exact cpf and password pair and null
     * otherwise, while BuscarUsuarioPorCPF finds a reader by cpf alone.
     */
    @Test
    public void bancoAchaOLeitorSoPeloParOuCpfCerto() {
        leitor("11144477735", "Bia", "b1a");
        long id = leitor(CPF, "Ana", "s3nha");
        Banco banco = new Banco(app);

        Usuario u = banco.BuscarUser(CPF, "s3nha");
        assertEquals(id, u.getId());
        assertEquals(CPF, u.getCpf());
        assertEquals("Ana", u.getNome());
        assertEquals("ana@exemplo.com", u.getEmail());
        assertNotEquals("s3nha", u.getSenha());
        assertNull(banco.BuscarUser(CPF, "b1a"));
        assertNull(banco.BuscarUser("00000000000", "s3nha"));
        assertEquals(id, banco.BuscarUsuarioPorCPF(CPF).getId());
        assertNull(banco.BuscarUsuarioPorCPF("00000000000"));
    }

    /**
     * Builds the email from the lowercased name and returns the id the DAO assigned, which tests
     * compare against looked-up rows.
     */
    private long leitor(String cpf, String nome, String senha) {
        Usuario u = new Usuario();
        u.setCpf(cpf);
        u.setEmail(nome.toLowerCase() + "@exemplo.com");
        u.setNome(nome);
        u.setSenha(senha);
        return UsuarioDAO.cadastrarUsuario(u, app);
    }

    /**
     * Stores a new author and genre for every book, casting their long ids to the int fields of
     * Livro, and returns the book's id.
     */
    private long livro(String titulo) {
        Autor a = new Autor();
        a.setNome("Machado de Assis");
        a.setIdade("69");
        Genero g = new Genero();
        g.setNome("Romance");
        Livro l = new Livro();
        l.setNome(titulo);
        l.setAno("1899");
        l.setEditora("Garnier");
        l.setNumeroautor((int) AutorDAO.cadastrarAutor(a, app));
        l.setNumerogenero((int) GeneroDAO.cadastrarGenero(g, app));
        return LivroDAO.cadastrarLivro(l, app);
    }

    /** The menu as LoginActivity starts it after a login. */
    private MenuUsuarioActivity menu(String cpf) {
        return abrir(MenuUsuarioActivity.class, new Intent(app, MenuUsuarioActivity.class).putExtra("Cpf", cpf));
    }

    /**
     * Reaches the loan screen through the menu's Emprestar button, so the loan screen gets
     * whatever the menu passes on for that cpf.
     */
    private CadastroEmprestimoActivity emprestimo(String cpf) {
        MenuUsuarioActivity menu = menu(cpf);
        clicar(menu, "Emprestar");
        return seguir(menu, CadastroEmprestimoActivity.class);
    }

    /**
     * Opens a new login screen each time; the other overload reuses a given screen, so several
     * attempts share its toasts and its record of started activities.
     */
    private LoginActivity entrar(String cpf, String senha) {
        return entrar(abrir(LoginActivity.class), cpf, senha);
    }

    private LoginActivity entrar(LoginActivity login, String cpf, String senha) {
        digitar(login, R.id.edtcpf, cpf);
        digitar(login, R.id.edtsenha, senha);
        clicar(login, "Entrar");
        return login;
    }
}
