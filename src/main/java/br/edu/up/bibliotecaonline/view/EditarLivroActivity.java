/*
 * Edits a book handed over under the "Livro" intent extra and lets its author and genre be picked
 * from spinners. onCreate has Banco load listaautores and listageneros, which back the spinners,
 * while autoreslist and generoslist hold the objects whose ids are read. The spinner listeners
 * copy the chosen id into two text views, and the save handler parses those texts back into the
 * book. Spinner positions sit one ahead of the object lists, so both kinds of list must come from
 * the same Banco load.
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

public class EditarLivroActivity extends AppCompatActivity {
    EditText txttitulo;
    EditText txtano;
    EditText txteditora;
    TextView txtspndoautor;
    TextView txtspndogenero;
    Spinner spnautor;
    Spinner spngenero;
    Button btnEditarLivro;
    /**
     * Banco whose name lists feed the spinners and whose object lists turn spinner positions into
     * ids; it is created in onCreate before any lookup.
     */
    Banco db;
    int id;
    /**
     * Book being edited; the save handler overwrites its fields in place and then passes it to
     * LivroDAO.alterarLivro.
     */
    private Livro livro;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editar_livro);

        db = new Banco(getApplicationContext());
        txttitulo = findViewById(R.id.txttitulolivroEdit);
        txtano = findViewById(R.id.txtanolivroEdit);
        txteditora = findViewById(R.id.txteditoralivroEdit);
        txtspndoautor = findViewById(R.id.txtAutordoSpnEdit);
        txtspndogenero = findViewById(R.id.txtGenerodoSpnEdit);
        spnautor = findViewById(R.id.spnAutorEdit);
        spngenero = findViewById(R.id.spnGeneroEdit);
        btnEditarLivro = findViewById(R.id.btnEditarlivro);

        livro =(Livro) getIntent().getSerializableExtra("Livro");

        // These loads must run before the adapters are built, because the adapters take
        // db.listaautores and db.listageneros as their data.
        db.retornarAutoresNome();
        db.retornarGenerosNome();

        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, db.listaautores);
        spnautor.setAdapter(adapter);

        ArrayAdapter adapter1 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, db.listageneros);
        spngenero.setAdapter(adapter1);

        // Item 0 clears the selection; the others map to list entries shifted by one
        spngenero.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Example: position 3 reads generoslist.get(2), the third genre object, and shows
                // its id.
                if (position != 0) {
                    txtspndogenero.setText(String.valueOf(db.generoslist.get(position - 1).getId()));

                } else {
                    txtspndogenero.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spnautor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    // Same one-place shift as for genres: position 1 reads autoreslist.get(0).
                    txtspndoautor.setText(String.valueOf(db.autoreslist.get(position - 1).getId()));
                } else {
                    txtspndoautor.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The stored author and genre ids are prefilled so the book can be saved without touching
        // the spinners: each spinner starts on the book's own author and genre, so its first report
        // sets those same ids. Any other selection overwrites them, and position 0 empties them.
        for (int i = 0; i < db.autoreslist.size(); i++) {
            // The selection is i + 1 because the spinner holds one entry in front of autoreslist;
            // if no author id matches the book's, the spinner is not moved.
            if (db.autoreslist.get(i).getId() == livro.getNumeroautor()) spnautor.setSelection(i + 1);
        }
        for (int i = 0; i < db.generoslist.size(); i++) {
            if (db.generoslist.get(i).getId() == livro.getNumerogenero()) spngenero.setSelection(i + 1);
        }
        txttitulo.setText(livro.getNome());
        txtano.setText(livro.getAno());
        txteditora.setText(livro.getEditora());
        // These texts hold the ids the save handler parses; they are set here directly as well as
        // by the spinner listeners.
        txtspndoautor.setText(String.valueOf(livro.getNumeroautor()));
        txtspndogenero.setText(String.valueOf(livro.getNumerogenero()));
    }

    public void btnEditarLivroClick(View view) {
        // The checks run in the order title, publisher, year, author id, genre id; the first empty
        // one picks the toast, and the book changes only after all of them pass.
        if (!txttitulo.getText().toString().equals("")) {
            if (!txteditora.getText().toString().equals("")) {
                if (!txtano.getText().toString().equals("")) {
                    if (!txtspndoautor.getText().toString().equals("")) {
                        if (!txtspndogenero.getText().toString().equals("")) {
                            livro.setNome(txttitulo.getText().toString());
                            livro.setAno(txtano.getText().toString());
                            livro.setEditora(txteditora.getText().toString());
                            // parseInt relies on the text holding only an id written by this
                            // screen, either from the book itself or from a spinner listener.
                            livro.setNumeroautor(Integer.parseInt(txtspndoautor.getText().toString()));
                            livro.setNumerogenero(Integer.parseInt(txtspndogenero.getText().toString()));

                            Log.v("Numero Autor", livro.toString());
                                // Only -1 counts as failure; any other result opens
                                // MenuLivroActivity and shows the success toast.
                                if (LivroDAO.alterarLivro(livro, this) != -1) {
                                    startActivity(new Intent(this, MenuLivroActivity.class));
                                    Toast.makeText(this, "Livro Editado com sucesso!", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(this, "Livro não Editado!", Toast.LENGTH_SHORT).show();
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
