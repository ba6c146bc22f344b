/*
 * Registers a new book. On creation it loads author and genre names from Banco into two spinners.
 * Each spinner listener copies the chosen record's id into a TextView, or clears that TextView
 * when position 0 is chosen. The click handler then checks title, publisher, year and both ids for
 * empty text in that order, builds a Livro, stores it through LivroDAO and opens MenuLivroActivity
 * on success. The two id TextViews are the only link between the listeners and the click handler.
 */
package br.edu.up.bibliotecaonline.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import br.edu.up.bibliotecaonline.R;
import br.edu.up.bibliotecaonline.dal.Banco;
import br.edu.up.bibliotecaonline.dal.LivroDAO;
import br.edu.up.bibliotecaonline.model.Livro;

public class CadastrarLivroActivity extends AppCompatActivity {

    EditText txttitulo, txtano, txteditora;
    TextView txtspndoautor, txtspndogenero;

    Spinner spnautor, spngenero;
    /**
     * Kept as a field so the spinner listeners can still reach its loaded record lists after
     * onCreate returns.
     */
    Banco db;
    Button btnCadastrarLivro;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cadastrar_livro);

        db = new Banco(getApplicationContext());

        txttitulo = findViewById(R.id.txttitulolivro);
        txtano = findViewById(R.id.txtanolivro);
        txteditora = findViewById(R.id.txteditoralivro);

        txtspndoautor = findViewById(R.id.txtAutordoSpn);
        txtspndogenero = findViewById(R.id.txtGenerodoSpn);

        spnautor = findViewById(R.id.spnAutor);
        spngenero = findViewById(R.id.spnGenero);
        btnCadastrarLivro = findViewById(R.id.btnCadastrarLivro);

        // The adapters below and both listeners read db.listaautores, db.listageneros,
        // db.autoreslist and db.generoslist, so these loading calls must run before any of them is
        // built.
        db.retornarAutoresNome();
        db.retornarGenerosNome();

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, db.listaautores);
        spnautor.setAdapter(adapter);

        ArrayAdapter<String> adapter1 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, db.listageneros);
        spngenero.setAdapter(adapter1);

        spngenero.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Position 0 counts as no choice and leaves the id text empty, which makes the
                // click handler refuse to save. Any other position p reads generoslist index p -
                // 1, so position 3 gives the id of the third loaded genre.
                if (position != 0) {
                    txtspndogenero.setText(String.valueOf(db.generoslist.get(position - 1).getId()));
                } else {
                    txtspndogenero.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });

        spnautor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Uses the same offset as the genre spinner: position 1 maps to autoreslist index
                // 0, and position 0 clears the id.
                if (position != 0) {
                    txtspndoautor.setText(String.valueOf(db.autoreslist.get(position - 1).getId()));
                } else {
                    txtspndoautor.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });

    }

    /**
     * Each check runs only when the one before it passed, so only the first empty field is
     * reported. Text made only of spaces is not equal to "" and passes.
     */
    public void btnCadastrarLivroClick(View v) {

        if (!txttitulo.getText().toString().equals("")) {

            if (!txteditora.getText().toString().equals("")) {

                if (!txtano.getText().toString().equals("")) {

                    if (!txtspndoautor.getText().toString().equals("")) {

                        if (!txtspndogenero.getText().toString().equals("")) {

                            Livro l = new Livro();

                            l.setNome(txttitulo.getText().toString());
                            l.setAno(txtano.getText().toString());
                            l.setEditora(txteditora.getText().toString());
                            // Both id texts are written only by the listeners, from String.valueOf
                            // of a record id, so parseInt reads them back as the same numbers.
                            l.setNumeroautor(Integer.parseInt(txtspndoautor.getText().toString()));
                            l.setNumerogenero(Integer.parseInt(txtspndogenero.getText().toString()));

                            Log.v("Numero Autor", l.toString());

                            // A return of -1 from cadastrarLivro is the failure signal. On success
                            // the menu is started without finish being called, so this screen
                            // stays in the back stack.
                            if (LivroDAO.cadastrarLivro(l, this) != -1) {
                                Intent it = new Intent(this, MenuLivroActivity.class);
                                startActivity(it);
                                Toast.makeText(this, "Livro cadastrado com sucesso!", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(this, "Livro não cadastrado!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(this, "Favor selecione um item!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this, "Favor selecione um item!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "Favor preecher o ano!", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Favor preecher o editora!", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Favor preecher o titulo!", Toast.LENGTH_SHORT).show();
        }
    }
}
