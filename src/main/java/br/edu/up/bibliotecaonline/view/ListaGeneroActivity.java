/*
 * Shows the genres returned by GeneroDAO.retornarObjetosGeneros in a ListView, with
 * ArrayAdapterGeneros building the rows. The data is read once in onCreate, so edits made
 * elsewhere appear only when this screen is created again.
 */
package br.edu.up.bibliotecaonline.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import br.edu.up.bibliotecaonline.R;
import br.edu.up.bibliotecaonline.dal.GeneroDAO;
import br.edu.up.bibliotecaonline.util.ArrayAdapterGeneros;

public class ListaGeneroActivity extends AppCompatActivity {
    ListView lstAvancadaGeneros;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lista_genero);

        lstAvancadaGeneros = findViewById(R.id.lstgenero);

        ArrayAdapterGeneros generos = new ArrayAdapterGeneros(ListaGeneroActivity.this, GeneroDAO.retornarObjetosGeneros(this));
        lstAvancadaGeneros.setAdapter(generos);
    }
}
