/*
 * Collects duty statistics into an in-memory table model row by row and renders it as one table on
 * landscape A4 under the title. The model exists only after setSize, so calls must run in order:
 * setSize, then setVrstaDezurstva for the headers, then outputToReport once per row, then zavrsi
 * to add the table.
 */
package isvu.app.standalone.gui.report.admin;

import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;
import hr.fer.zpm.db.wrapper.WrapperField;

import inetsoft.report.Margin;
import inetsoft.report.lens.swing.JTableLens;

import isvu.app.standalone.gui.report.IsvuGridReport;
import isvu.app.standalone.gui.report.IsvuTableStyle;

import java.awt.Font;
import java.sql.SQLException;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class CPStatistikaDezurstavaReport extends IsvuGridReport {
	
	private Font helveticaBold_12 = new Font("Sanserif", Font.BOLD,12);
	private Font helveticaBold_16 = new Font("Sanserif", Font.BOLD,16);
	private Font helveticaPlain_11 = new Font("Sanserif", Font.PLAIN,11);
	private Font helveticaPlain_10 = new Font("Sanserif", Font.PLAIN,10);
	private Font  helveticaBold_11 = new Font("Sanserif", Font.BOLD,11);

	
    WrapperField[] podaci;
    private String pocetniDatum;
    private String krajnjiDatum;
	private String[] vrstaDezurstva;
	
	/**
	 * Created by setSize; it is null until then.
	 */
	private StatistikaTableModel model;
	
	/**
	 * Index of the next row outputToReport fills; it starts at 0 and grows by one per call.
	 */
	private int row = 0;
	
    public CPStatistikaDezurstavaReport(String naslov) {
        super(naslov);
        setMargin(new Margin(0.7,0.7,0.7,0.7));
        setPaper(new CommonStyleSheet.A4LandscapePaper(this));
        addText(naslov);
        
    }

    
    
    
	 /**
	  * Paper with a fixed size of 884 by 576 that always reports landscape, with the imageable
	  * area derived from that size.
	  */
	 public class MyLandscapePaper extends CommonStyleSheet.CommonStyleSheetPaper {

	        public MyLandscapePaper() {
	            super(CPStatistikaDezurstavaReport.this);
	            setSize(884,576);
	            setImageableArea(25, 25, getWidth()-25, getHeight()-25);
	        }

	        public final boolean isLandscape() {
	            return true;
	        }
	    }

    
    
	 
	 @Override
	 public void addTable(JTable table) {
			JTableLens lens = new JTableLens(table);			
			IsvuTableStyle tableStyle = new IsvuTableStyle(lens);
			
			setCurrentTableLayout(0);
			setCurrentAlignment(1);
			addTable(tableStyle);
		}
	 
	 /**
	  * Copies the formatted value of field i into column i of the current row, then advances row;
	  * for example, three fields fill columns 0 to 2 of row 0 and row becomes 1. The row count is
	  * fixed by setSize.
	  */
	 public void outputToReport(WrapperField[] podaci) throws SQLException{	        	   
		 	this.podaci = podaci;
		 	for (int i=0; i<podaci.length; i++){
		 		 model.setValueAt(podaci[i].getFormatted(),row,i);
		 	}
	        
	        row++;
			
	    }
	 
	 /**
	  * Builds a JTable over the filled model and adds it after an empty text line.
	  */
	 public void zavrsi(){
		 
		 JTable table = new JTable(model);
		 addText("");
		 addTable(table);

	 }
	 
		/**
		 * Column 0 is headed "Ime" and each duty type follows, so two types give three headers;
		 * the column count passed to setSize should be v.length + 1 to match.
		 */
		public void setVrstaDezurstva(String[] v) {
			vrstaDezurstva = v;
			String[] names = new String[v.length + 1];
			names[0] = "Ime";
			for(int i = 0; i < v.length; i++) {
				names[i + 1] = v[i];
			}
			model.setNames(names);
		}
		
		public void setSize(int rows, int columns) {
			model = new StatistikaTableModel(rows, columns);
		}

		private class StatistikaTableModel extends DefaultTableModel {
			private String[] names;
			public StatistikaTableModel(int rowCount, int columnCount) {
				super(rowCount, columnCount);
			}
			public void setNames(String[] names) {
				this.names = names;
			}
			@Override
			public String getColumnName(int column) {
				// Reads the headers set by setNames; columns beyond that array have no header.
				return names[column];
			}
		}

	
 }
