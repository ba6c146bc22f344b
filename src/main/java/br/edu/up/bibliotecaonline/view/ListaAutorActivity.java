/*
 * Shows the authors returned by AutorDAO.retornarObjetosAutores in a ListView, with
 * ArrayAdapterAutores building the rows. The data is read once in onCreate, so changes made
 * elsewhere appear only when this screen is created again.
 */
package br.edu.up.bibliotecaonline.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import br.edu.up.bibliotecaonline.R;
import br.edu.up.bibliotecaonline.dal.AutorDAO;
import br.edu.up.bibliotecaonline.util.ArrayAdapterAutores;

public class ListaAutorActivity extends AppCompatActivity {
    ListView lstAvancadaAutores;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lista_autor);

        lstAvancadaAutores = findViewById(R.id.lstautor);

        ArrayAdapterAutores autores = new ArrayAdapterAutores(ListaAutorActivity.this, AutorDAO.retornarObjetosAutores(this));
        lstAvancadaAutores.setAdapter(autores);
    }
}
