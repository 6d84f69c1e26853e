/*
 * Lets the user pick the base institution from the rows of the fetchTemUstanova stored procedure,
 * shown as a flat list. The constructor reads every row. No rows ends the program, a single row is
 * stored at once through ok(), and several rows become text labels for odabir(). odabir() shows
 * the list and preselects the remembered index. ok() moves the cursor to the row matching the
 * selected list index, copies that row's code into Globals and loads the rest of the record.
 */
package isvu.app.standalone.gui.util;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.NazOrgJedWrapper;
import isvu.db.wrapper.basic.OrgJedWrapper;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.SQLException;

import javax.swing.BorderFactory;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Dijalog omogućava korisniku odabir temeljne ustanove u kojoj će raditi
 * (koja god ga se tiče).
 * Ukoliko je korisnik dobio samo jednu temeljnu ustanovu,
 * ustanova se automatski bira.
 */
public class TemUstanovaDialog extends BasicDialog {
	
	/**
	 * Key of the user property holding the last selected list index, not an institution code, so
	 * it points at the right row only while the procedure returns rows in the same order.
	 */
	private static final String LAST_TEM_UST = "last_tem_ust";
	protected Border noFocusBorder = new EmptyBorder(1, 0, 1, 0);
	private String[] t;
	int lastSelectedIndex = -1; 
	JList lista;

	OrgJedWrapper temUstanova = new OrgJedWrapper();
	NazOrgJedWrapper temUstanovaHrNaz = new NazOrgJedWrapper();
	WrapperField sifOrgjed = temUstanova.sifOrgJed;
	WrapperField nazOrgjed = temUstanovaHrNaz.nazOrgJed;
	NazOrgJedWrapper genOrgjedHrNaz = new NazOrgJedWrapper();
	WrapperField sifGenOrgjed = temUstanova.genOrgJed.sifOrgJed;
	WrapperField nazGenOrgjed = genOrgjedHrNaz.nazOrgJed;
	DbCursor dbc = new DbCursor();
	private Frame parent;
	
	public TemUstanovaDialog(Frame parent) {
		super(parent,"Odabir temeljne ustanove");
		this.parent = parent;
		
		// The cursor fills these fields from the procedure's first four columns, in this order.
		Object fields[] = {
			sifOrgjed,
			nazOrgjed,
			sifGenOrgjed,
			nazGenOrgjed
		};
		
	    try {
	        dbc.openAndRelease("EXECUTE PROCEDURE fetchTemUstanova()",fields);
	        // No rows means no usable institution: the global wrapper is cleared and the program
	        // exits with status -1.
	        if (dbc.getRowCount() == 0) {
	        	MessageDialog.warning(
"Korisnik nije dobio dozvolu za rad s niti jednom\n" +
"temeljnom ustanovom.\n\n" +
"Program će zbog toga biti zaustavljen.\n\n" +
"Obratite se Centru informatičke potpore");

			    Globals.temUstanova.clearWrapperFields();		
			    System.exit(-1);				        		
	        } else if (dbc.getRowCount() == 1) {	
			    // With one row the fields already hold its values, so ok() can copy the code while
			    // lista is still null.
			    dbc.fetchAbsolute(1);
				ok();									
	        } else {								
				t =  new String[dbc.getRowCount()];
				for (int i=1; i<=dbc.getRowCount();i++) {		
				    try {
			            dbc.fetchAbsolute(i);
				    } catch (SQLException e) {				
				    }
    				
					if (!nazGenOrgjed.isNull()) {
						// A row with a parent gets a label such as "Parent\n      Child": the
						// parent name, a line break and six spaces, then the institution name. The
						// text-area renderer shows this as two lines.
						t[i-1] =  nazGenOrgjed.getString()+"\n      " ;
	        		} else {
	        			t[i-1] =  "";
	        		}
	        		t[i-1] = t[i-1]+nazOrgjed.getString();
	        		
				}
	        
				odabir();					
	        }
	    } catch (SQLException e) {
			MessageDialog.error(DbManager.interpret(e));
		}
	}
	
	private void odabir() {
		lista = new JList(t);
		lista.setCellRenderer(new ListaRenderer ());
		
	    int brojElemenata = lista.getModel().getSize();
	    // At most six rows are visible at once; longer lists scroll.
	    if (brojElemenata > 6) {
			lista.setVisibleRowCount(6);

	    } else {
			lista.setVisibleRowCount(brojElemenata);
	    }
			
		JScrollPane pane = new JScrollPane(lista);
		lista.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		
		int indexToSelect = 0;
		String sel = UserPropertyManager.getUserProperty(LAST_TEM_UST);
		try {
			// A stored index past the end, or text that does not parse as a number, leaves the
			// first row selected.
			if (!sel.equals("")) {
				indexToSelect = Integer.valueOf(sel);
				if (indexToSelect >= brojElemenata){ 
					indexToSelect = 0;
				}
			}
		} catch (NumberFormatException e) {
		}
		lista.setSelectedIndex(indexToSelect);
		
	    // The listener is added after the initial selection, so that selection does not fire it,
	    // and lastSelectedIndex stays -1 until the user changes the selection. If the user clears
	    // the selection, the previous row is selected again.
	    lista.addListSelectionListener(new ListSelectionListener() {
	        public void valueChanged(ListSelectionEvent e) {
	        	if (lista.isSelectionEmpty()) {
	        		lista.setSelectedIndex(lastSelectedIndex);
	        	} else {
	        		lastSelectedIndex = lista.getSelectedIndices()[0];
	        	}
	        	UserPropertyManager.setUserProperty(
	        		LAST_TEM_UST,
	        		(new Integer(lastSelectedIndex)).toString());
	        }
	    });
		
			//Listen for keystrokes
	    lista.addKeyListener(new KeyListener() {
	      public void keyPressed(KeyEvent e) {
	      	if (e.getKeyCode() == KeyEvent.VK_ENTER) {
	      		okButton.doClick();
	      	}
	      }
	      public void keyReleased(KeyEvent e) {}
	      public void keyTyped(KeyEvent e) {}
	    });
		
			//Mouse listener
		lista.addMouseListener(new MouseAdapter() {
	    	public void mouseClicked(MouseEvent e) {
	    		if (e.getClickCount() == 2) {
	    			okButton.doClick();
	    		}
	    	}
	    });

		
		addOkCancelButtons();
		fieldPanel.setLayout( new BorderLayout());
		fieldPanel.add(pane,BorderLayout.CENTER);
		
		fieldPanel.setBorder(empty);
		finishAdd();
		
		pack();
		// Runs after pack, so the list has its final size when it scrolls the preselected row into
		// view.
		lista.ensureIndexIsVisible(indexToSelect);
		setLocation(GUIApplicationContext.getCenteredOnParent(this, parent));
	    setVisible(true);
	    
	}
	
	public void ok() {
		if (lista == null && sifOrgjed.isNull()) {	
			temUstanova.clearWrapperFields();
		} else {
    		if (lista != null) {
	    		// Cursor rows start at 1, so list index 0 is cursor row 1. A failed fetch is
	    		// ignored.
	    		int index = lista.getSelectedIndices()[0];
	    		try {
		    		dbc.fetchAbsolute(index + 1);	    		
	    		} catch (SQLException e1) {}
    		}
    		Globals.temUstanova.sifOrgJed.setValue(sifOrgjed.getValue());
    		try {
				Globals.temUstanova.fetchRest();
			} catch (SQLException e) {}
		}
		super.ok();
	}
	
	public void cancel() {
	    super.cancel();
	    // If cancelling leaves no global institution chosen, the program ends with status 0.
	    if (Globals.temUstanova.sifOrgJed.isNull()) {
	            System.exit(0);
	    }
	}
	
	
	/**
	 * Uses a JTextArea so the line break in a label gives a two-line cell, drawn in bold.
	 * Selection changes only the colours, and every cell gets the focus highlight border inside a
	 * one-pixel top and bottom gap.
	 */
	class ListaRenderer extends JTextArea  implements ListCellRenderer {
  		ListaRenderer() {
			setOpaque(true);
        }

        public Component getListCellRendererComponent(
          JList list, Object value, int index,boolean isSelected,boolean cellHasFocus) {
            setText((String) value);
            setComponentOrientation(list.getComponentOrientation());
            if (isSelected) {
                setBackground(list.getSelectionBackground());
                setForeground(list.getSelectionForeground());            
            } else {
                setBackground(list.getBackground());
                setForeground(list.getForeground());
            }
            setEnabled(list.isEnabled());
            setFont(list.getFont().deriveFont(Font.BOLD));
	        setBorder(BorderFactory.createCompoundBorder(noFocusBorder,
	        			    UIManager.getBorder("List.focusCellHighlightBorder")));

            return this;
        }
    }	
	
}
