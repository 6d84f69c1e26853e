/*
 * Lets the user pick the base institution to work in, from the rows returned by the
 * fetchTemUstanovaAdmin stored procedure. The constructor first builds an empty tree model and
 * then reads every row. No rows ends the program, and exactly one row is chosen at once through
 * ok(). Several rows become a two-level tree, where institutions with a parent are grouped under a
 * node named after that parent. odabir() shows the tree and preselects the institution remembered
 * in the user properties. ok() copies the chosen code and login name into Globals, loads the rest
 * of the record and runs setAuthorizationAndRole for that login.
 */
package isvu.app.standalone.gui.util;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.NazOrgJedWrapper;
import isvu.db.wrapper.basic.OrgJedWrapper;
import isvu.db.wrapper.basic.RtOrgJedWrapper;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.SQLException;

import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.JViewport;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.ExpandVetoException;

/**
 * Dijalog omogućava korisniku odabir temeljne ustanove u kojoj će raditi
 * (koja god ga se tiče).
 * Ukoliko je korisnik dobio samo jednu temeljnu ustanovu preko stabla,
 * ustanova se automatski bira.
 */

public class TemUstanovaAdminTreeDialog extends BasicDialog {
	
	public JTree tree;
    public RootNode root;
    
	/** Trenutno odabrana ustanova */
	public VUNode ustnode;
	public DefaultTreeModel treeModel;
	protected ActionListener aListener;
	
	/**
	 * User property key under which the code (sifra) of the last chosen institution is kept as a
	 * string; isLastSelectedRow reads it back.
	 */
	private static final String LAST_TEM_UST = "last_tem_ust_admin";
	protected Border noFocusBorder = new EmptyBorder(1, 0, 1, 0);
	private String[] t;
	int lastSelectedIndex = -1; 
	JList lista;

	OrgJedWrapper temUstanova = new OrgJedWrapper();
	NazOrgJedWrapper temUstanovaHrNaz = new NazOrgJedWrapper();
	RtOrgJedWrapper rtOrgJed = new RtOrgJedWrapper();
	WrapperField sifOrgjed = temUstanova.sifOrgJed;
	WrapperField nazOrgjed = temUstanovaHrNaz.nazOrgJed;
	WrapperField login_name = rtOrgJed.login_name;
	WrapperField opisFunkcija = rtOrgJed.opisFunkcija;
	NazOrgJedWrapper genOrgjedHrNaz = new NazOrgJedWrapper();
	WrapperField sifGenOrgjed = temUstanova.genOrgJed.sifOrgJed;
	WrapperField nazGenOrgjed = genOrgjedHrNaz.nazOrgJed;
	DbCursor dbc = new DbCursor();
	private Frame parent;
	
	public TemUstanovaAdminTreeDialog(Frame parent) {
		super(parent,"Odabir temeljne ustanove");
		// m_init must run before the rows are read, because makeNode inserts into root and
		// treeModel.
		m_init();
		this.parent = parent;
		
		// The cursor fills these fields from the procedure's columns in this order: institution
		// code and name, parent code and name, login name, function description.
		Object fields[] = {
			sifOrgjed,
			nazOrgjed,
			sifGenOrgjed,
			nazGenOrgjed,
			login_name,
			opisFunkcija
		};
		
	    try {
	        dbc.openAndRelease("EXECUTE PROCEDURE fetchTemUstanovaAdmin()",fields);
	        // No rows means the user may work with no institution, so both global wrappers are
	        // cleared and the program exits with status -1.
	        if (dbc.getRowCount() == 0) {
	        	MessageDialog.warning(
"Korisnik nije dobio dozvolu za rad s niti jednom\n" +
"temeljnom ustanovom.\n\n" +
"Program će zbog toga biti zaustavljen.\n\n" +
"Obratite se Centru informatičke potpore");

			    Globals.temUstanova.clearWrapperFields();
				Globals.rtOrgJed.clearWrapperFields();

			    System.exit(-1);				        		
	        } else if (dbc.getRowCount() == 1) {	
			    // A single row needs no dialog: ustnode is built straight from it, and ok() stores
			    // it while tree is still null.
			    dbc.fetchAbsolute(1);

			    ustnode = new VUNode (sifOrgjed.getInteger(),nazOrgjed.getString(),
			    		login_name.getString());
				ok();									
	        } else {								
				 for (int i=1; i<=dbc.getRowCount();i++) {		
				    try {
			            dbc.fetchAbsolute(i);
				    } catch (SQLException e) {				
				    }
    				
					// Rows with a parent go under a group node for that parent, with the function
					// description, when present, added in parentheses; for example name "X" and
					// description "Y" give "X (Y)". Rows without a parent become top-level nodes.
					if (!nazGenOrgjed.isNull()) {
						makeNode(sifOrgjed.getInteger(),
								(opisFunkcija.isNull())? nazOrgjed.getString():nazOrgjed.getString() + " ("+opisFunkcija.getString()+")",
								sifGenOrgjed.getInteger(), 
								nazGenOrgjed.getString(),
								login_name.getString());
	        		} else {
	    				makeNode(sifOrgjed.getInteger(),
	    						nazOrgjed.getString(),
	    						login_name.getString());


	        		}
				}
	        
				odabir();					
	        }
	    } catch (SQLException e) {
			MessageDialog.error(DbManager.interpret(e));
		    Globals.temUstanova.clearWrapperFields();
		    Globals.rtOrgJed.clearWrapperFields();
		    System.exit(-1);
		}
	}
	
	private void odabir() {
	
	    tree = new JTree(treeModel);
	    // Vetoing every collapse keeps all rows expanded, and findRow relies on that when it turns
	    // a node into a row number.
	    tree.addTreeWillExpandListener(new TreeWillExpandListener() {
	    	public void treeWillExpand(TreeExpansionEvent e) {
	    	}
			public void treeWillCollapse(TreeExpansionEvent e)
				throws ExpandVetoException {
				throw new ExpandVetoException(e);
			}
	    });

	    tree.addTreeSelectionListener(new TreeSelectionListener(){
	        // Only leaf nodes become ustnode and are remembered by code. Selecting a group node
	        // leaves ustnode unchanged but disables OK. okButton is still null during odabir's
	        // first selection, because the buttons are added afterwards.
	        public void valueChanged(TreeSelectionEvent event) {
	        	AbsVUNode o = (AbsVUNode)tree.getLastSelectedPathComponent();
	        	if (o!= null) {
		            if (o.isSelectable()) {
		                ustnode = (VUNode)o;
		                UserPropertyManager.setUserProperty(LAST_TEM_UST,ustnode.sifra.toString());                
		            } 
	            	if (okButton != null) {
		            	okButton.setEnabled(o.isSelectable());
	            	}
	        	}
	        }
	    });

		//Listen for keystrokes
	    tree.addKeyListener(new KeyListener() {
	    	
	      // Enter, like the double click below, confirms only when the selected node is a leaf.
	      public void keyPressed(KeyEvent e) {
	      	AbsVUNode o = (AbsVUNode)tree.getLastSelectedPathComponent();
	      	if (e.getKeyCode() == KeyEvent.VK_ENTER) {
	      		if (o.isSelectable()) {
	      			okButton.doClick();
	      		}
	      	}
	      }
      
	      public void keyReleased(KeyEvent e) {}
	      public void keyTyped(KeyEvent e) {}
	    });

		//Mouse listener
	    tree.addMouseListener( new MouseAdapter() {
	    
	    	public void mouseClicked(MouseEvent e) {
	    		AbsVUNode o = (AbsVUNode)tree.getLastSelectedPathComponent();
	    		if (e.getClickCount() == 2) {
	    			if (o.isSelectable()) {
	    				okButton.doClick();
	    			}
	    		}
	    	}
	    });
	    
	    tree.setRootVisible(false);
	    // getRowCount is read on each pass, so rows revealed by expanding a group are reached and
	    // expanded too. With the root hidden, row 0 is the first top-level node.
	    for (int row = 0; row < tree.getRowCount(); row++) {
	        tree.expandRow(row);
	    }   
	 
	    DefaultTreeCellRenderer renderer = new DefaultTreeCellRenderer();
	    renderer.setLeafIcon(GUIApplicationContext.getSystemIcon("home16.gif"));
	    renderer.setOpenIcon(GUIApplicationContext.getSystemIcon("home.gif"));
	    tree.setCellRenderer(renderer);
	    
	    // Selecting the remembered row fires the selection listener, which sets ustnode if that
	    // row is a leaf.
	    lastSelectedIndex = findRow();
	    tree.setSelectionRow(lastSelectedIndex);
	    Point viewPosition = new Point(0, 10*lastSelectedIndex);
	    
	    JViewport viewport = new JViewport();
	    viewport.setSize(50, 100);
	    viewport.setView(tree);
		viewport.setViewPosition(viewPosition);
	    
		JScrollPane pane = new JScrollPane(tree);
		addOkCancelButtons();
		// OK starts enabled only if the preselected row has set ustnode.
		okButton.setEnabled(ustnode != null);
		fieldPanel.setLayout( new BorderLayout());
		fieldPanel.add(pane,BorderLayout.CENTER);
		
		fieldPanel.setBorder(empty);
		finishAdd();
		pack();
		setLocation(GUIApplicationContext.getCenteredOnParent(this, parent));
	    setVisible(true);	    
	}
	
	public void ok() {
		// Without a tree and with an empty code there is nothing to store, so only the local
		// wrapper is cleared. Otherwise ustnode holds the choice, taken either from the single row
		// or from the tree.
		if (tree == null && sifOrgjed.isNull()) {	
			temUstanova.clearWrapperFields();
		} else {
    		Globals.temUstanova.sifOrgJed.setValue(ustnode.sifra);
    		Globals.rtOrgJed.login_name.setValue(ustnode.loginName);			    		
    		try {
				// A failing fetchRest is ignored, and the role is still set from the copied login
				// name.
				Globals.temUstanova.fetchRest();
			} catch (SQLException e) {}			
    		setUserAndRole();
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
	
	public class RootNode extends AbsVUNode {
		
		public RootNode() {
			super();
		}
		
		/**
		 * Ispituje jel u stablu postoji VUNode s nazivom name.
		 * Ukoliko postoji, vraća njegov indeks, a u protivnom broj -1
		 */
		public int contains(String name) {
			// Children are looked up by display name, so makeNode merges parents with equal names
			// into one group. That group keeps the code and login of the row that created it.
			for (int i=0;i<getChildCount();++i) {
				if (((VUNode)getChildAt(i)).getUserObject()!=null && 
						((VUNode)getChildAt(i)).getUserObject().equals(name)) {
					return i;
				}			
			}
			return -1;
		}

		public boolean isSelectable() {
			return false;
		}
		
	}
	
	/**
	 * Klasa roditelj za ustanove i VU čvorove u stablu
	 *
	 */
	public abstract class AbsVUNode extends DefaultMutableTreeNode {
		
		public abstract boolean isSelectable(); 
		
	}
	
	public class VUNode extends AbsVUNode {

		protected Integer sifra;
		protected String naziv;
		protected String loginName;
		
		public VUNode(Integer sif,String naz,String login) {
			super();
			sifra = sif;
			naziv = naz;
			loginName = login;
			setUserObject(naziv);
		}
		
		public boolean isSelectable() {
			// A group node made by makeNode always gets a child, so it can't be chosen. A
			// top-level institution without a parent is a leaf and can be chosen.
			if (this.isLeaf()) {
				return true;
			} else {
				return false;
			}
		}		
	}

	public void m_init() {
		root = new RootNode();
		treeModel = new DefaultTreeModel(root);		
	}

	public void makeNode(Integer sifUst, String nazUst,Integer sifVU, String nazVU, String login_name) {
		
		int index;
		VUNode vu;
		
		// Each distinct parent name gets one group node, appended after the existing top-level
		// nodes the first time it appears.
		index = 	root.contains(nazVU);
		
		if (index == -1) {
			vu = new VUNode(sifVU,nazVU,login_name);
		    treeModel.insertNodeInto(vu,root,root.getChildCount());
		} else {
			vu = (VUNode) root.getChildAt(index);
		}
		VUNode ust = new VUNode(sifUst,nazUst,login_name);
	    treeModel.insertNodeInto(ust,vu,vu.getChildCount());	
    }

	
	public void makeNode(Integer sifUst, String nazUst,String login_name) {
		
		VUNode ust = new VUNode(sifUst,nazUst,login_name);
		treeModel.insertNodeInto(ust,root,root.getChildCount());	
    }
	
	
	public int findRow()
	{
		// Counts rows in display order, as odabir leaves them: fully expanded, root hidden. With
		// top-level A holding a1 and a2, then B, the rows are A=0, a1=1, a2=2, B=3, so a stored
		// code matching a2 gives 2. With no match, row 0 is returned.
		int r =-1;		  
		for (int i=0;i<root.getChildCount();i++)
		{
   			VUNode node = (VUNode) root.getChildAt(i);
   			r++;
      		if (isLastSelectedRow(node))
      		{
	 			return r;
      		}
      		for (int j=0;j<node.getChildCount();j++)
      		{
      			VUNode node2 = (VUNode) node.getChildAt(j);
      			r++;
         		if (isLastSelectedRow(node2))
         		{
         			return r;
            	}
      		}
		}   
		
	return 0;   
	}
	
	public boolean isLastSelectedRow(VUNode node)
	{
			
		// Compares the node's code as a string with the stored property, so code 123 matches
		// "123". Group nodes are compared too, using their parent code.
		if (node.sifra.toString().equals(UserPropertyManager.getUserProperty(LAST_TEM_UST)))
	    {
         return true;
      	}		 
	  	return false;   
	}

	protected void setUserAndRole() {
		try {
			// Runs setAuthorizationAndRole with the login name as a quoted literal. A failure
			// shows the error, clears both global wrappers and exits with status -1.
			DbStatement.executeUpdateAndRelease(
				"EXECUTE PROCEDURE setAuthorizationAndRole("+
					Globals.rtOrgJed.login_name.getQuotedFormatted()+")");
		} catch (SQLException e) {
			MessageDialog.error(this,
					DbManager.interpret(e),"Pogreška");
			Globals.temUstanova.clearWrapperFields();
			Globals.rtOrgJed.clearWrapperFields();
			System.exit(-1);
		}
	}

	
}
