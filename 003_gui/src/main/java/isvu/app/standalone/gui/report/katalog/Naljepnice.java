/*
 * Lays out a list of label texts in borderless grid tables, filling cells row by row from beginRow
 * and beginCol. Whenever the position reaches the last cell, the current table is added to the
 * sheet and a fresh one is begun. preview shows the assembled sheet in a preview window.
 */
package isvu.app.standalone.gui.report.katalog;

import inetsoft.report.Margin;
import inetsoft.report.PreviewView;
import inetsoft.report.Previewer;
import inetsoft.report.Size;
import inetsoft.report.StyleConstants;
import inetsoft.report.StyleSheet;
import inetsoft.report.lens.DefaultTableLens;

import java.awt.Color;

public class Naljepnice extends StyleSheet
{
    private DefaultTableLens table;
    private DefaultTableLens table2;

    public Naljepnice(int nRow, int nCol, int beginRow, int beginCol, double topMargin, double bottomMargin, double leftMargin, double rightMargin, int rowHeight, String[] data) {

        table = getDefaultTableLens(nRow, nCol, rowHeight);
        setCurrentTableLayout(0x2);
        setMargin( new Margin(topMargin, leftMargin, bottomMargin, rightMargin) );
        Size paperSize = StyleConstants.PAPER_A4;


        int k = 0;
        int i = beginRow, j = beginCol;
        while ( k < data.length )
        {
            table.setObject(i, j++, data[k++] );
            table.setRowAlignment(i, 2);
            // j was already incremented, so j - 1 is the column just filled.
            table.setColAlignment(j - 1, 16);

            //ako je potrebno, otpocinje novu tabelu
            if ( (i+1) * j >= nRow * nCol)
            {
                addTable(table);
                table = getDefaultTableLens(nRow, nCol, rowHeight );
            }

            if ( j >= nCol )
            {
                j = 0;
                i++;
            }
            // The row wraps to zero, so the next table fills from its top row; beginRow and
            // beginCol affect only the first table.
            if ( i >= nRow )
                i = 0;
        }

        // Adds the last table, which may be only partly filled.
        addTable(table);
}


    public void preview()
    {
        PreviewView preview = Previewer.createPreviewer();
        preview.print(this);
        preview.pack();
        preview.setVisible(true);
    }

    private DefaultTableLens getDefaultTableLens(int nRow, int nCol, int rowHeight )
    {
        DefaultTableLens table = new DefaultTableLens(nRow, nCol);
        table.setRowHeight(rowHeight);
        // White borders keep the grid lines from showing on white paper.
        table.setColBorderColor(Color.white);
        table.setRowBorderColor(Color.white);

        return table;
    }
}
