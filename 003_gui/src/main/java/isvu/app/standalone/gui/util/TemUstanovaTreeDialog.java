/*
 * Lets the user choose one of the units returned by the fetchTemUstanova procedure, then records
 * that choice in Globals. The constructor reads every row into the cursor. With no rows it warns
 * and exits. With one row it accepts that row at once through ok(). With several rows it builds a
 * tree of group nodes and unit nodes and shows it through odabir(). ok() copies the chosen node's
 * code and login into Globals, switches the database authorization and role when needed, and loads
 * the rest of the unit. The last chosen code is stored as a user property so the next run can
 * preselect it.
 */
package isvu.app.standalone.gui.util;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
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

public class TemUstanovaTreeDialog extends BasicDialog {
	public JTree tree;
	public RootNode root;
	public VUNode ustnode;
	public DefaultTreeModel treeModel;
	protected ActionListener aListener;
	protected Border noFocusBorder = new EmptyBorder(1, 0, 1, 0);
	private static final String LAST_TEM_UST = "last_tem_ust";
	private String[] t;
	int lastSelectedIndex = -1;
	JList lista;
	
	OrgJedWrapper temUstanova = new OrgJedWrapper();
	NazOrgJedWrapper temUstanovaHrNaz = new NazOrgJedWrapper();
	RtOrgJedWrapper rtOrgJed = new RtOrgJedWrapper();
	/**
	 * These fields are the cursor's fetch targets, so each fetchAbsolute call overwrites them with
	 * the values of the current row.
	 */
	WrapperField sifOrgjed = temUstanova.sifOrgJed;
	WrapperField nazOrgjed = temUstanovaHrNaz.nazOrgJed;
	WrapperField login_name = rtOrgJed.login_name;
	WrapperField opisFunkcija = rtOrgJed.opisFunkcija;

	NazOrgJedWrapper genOrgjedHrNaz = new NazOrgJedWrapper();
	/**
	 * Holds the code of the unit's generic unit. A null nazGenOrgjed on a row means the unit is
	 * placed directly under the root rather than under a group.
	 */
	WrapperField sifGenOrgjed = temUstanova.genOrgJed.sifOrgJed;
	WrapperField nazGenOrgjed = genOrgjedHrNaz.nazOrgJed;
	
	DbCursor dbc = new DbCursor();
	private Frame parent;
	
	public TemUstanovaTreeDialog(Frame parent) {
		super(parent, "Odabir temeljne ustanove");
		m_init();
		this.parent = parent;
		
		// The order here must match the column order the procedure returns, because the cursor
		// fills the fields by position.
		Object[] fetchFields= {sifOrgjed, nazOrgjed, sifGenOrgjed, nazGenOrgjed, login_name, opisFunkcija};
		
		try {			
			dbc.openAndRelease("EXECUTE PROCEDURE fetchTemUstanova()", fetchFields);

			if (dbc.getRowCount() == 0) {
				MessageDialog
						.warning("Korisnik nije dobio dozvolu za rad s niti jednom\n"
								+ "temeljnom ustanovom.\n\n"
								+ "Program će zbog toga biti zaustavljen.\n\n"
								+ "Obratite se Centru informatičke potpore");
				// Globals are cleared before the process ends.
				Globals.temUstanova.clearWrapperFields();
				Globals.rtOrgJed.clearWrapperFields();
				Globals.aaiMatUstanova.clearWrapperFields();
				System.exit(-1);
			} else {
				// A single row needs no choice: ustnode is built from that row and ok() runs while
				// tree is still null.
				if (dbc.getRowCount() == 1) {
					dbc.fetchAbsolute(1);
					ustnode = new VUNode(sifOrgjed.getInteger(), nazOrgjed
							.getString(), login_name.getString(), true);
					ok();
				} else {
					for (int i = 1; i <= dbc.getRowCount(); i++) {
						try {
							dbc.fetchAbsolute(i);
						} catch (SQLException e) {
						}
						// Labels carry the code in parentheses, for example "Name (123)", and the
						// function description when there is one, "Name (123) (desc)". The group
						// label is also used as its lookup key in RootNode.contains.
						if (!nazGenOrgjed.isNull()) { // ima generičku ustanovu
							makeNode(sifOrgjed.getInteger(),
									opisFunkcija.isNull() ? nazOrgjed.getString()+" ("+sifOrgjed.getString()+")" : nazOrgjed.getString()+" ("+sifOrgjed.getString()+") ("+opisFunkcija.getString()+")", 
									sifGenOrgjed.getInteger(), nazGenOrgjed
											.getString()+" ("+sifGenOrgjed.getString()+")", login_name.getString());
						} else {
							makeNode(sifOrgjed.getInteger(), nazOrgjed.getString()+" ("+sifOrgjed.getString()+")",
									 login_name.getString());

						}
					}
					// Builds the tree from the nodes inserted above and shows the dialog.
					odabir();
				}
				// Runs for both the single-row and the multi-row case. Only "BA" and "HR" change
				// the language, country and currency; any other value leaves Globals unchanged.
				CharField kratOrgJed = new CharField();
				String sel = "EXECUTE PROCEDURE _getProperty('country')";
				DbStatement.executeSelectIntoAndRelease(sel, new WrapperField[]{kratOrgJed});
				if (kratOrgJed.getValue().toString().equals("BA")) {
					Globals.jezik.oznJezik.setValue("hr");
					Globals.drzava.oznDrzava.setValue("BA");
					Globals.valuta.setValue("km");
				}
				if (kratOrgJed.getValue().toString().equals("HR")) {
					Globals.jezik.oznJezik.setValue("hr");
					Globals.drzava.oznDrzava.setValue("HR");
					Globals.valuta.setValue("kn");
				}
			}
        } catch (SQLException e) {
			MessageDialog.error(DbManager.interpret(e));
			Globals.temUstanova.clearWrapperFields();
			Globals.rtOrgJed.clearWrapperFields();
			Globals.aaiMatUstanova.clearWrapperFields();
			System.exit(-1);
		}
	}

	private void odabir() {
        tree = new JTree(treeModel);
        tree.addTreeWillExpandListener(new TreeWillExpandListener() {
                public void treeWillExpand(TreeExpansionEvent e) {
                }
        // Vetoing every collapse keeps all rows visible, so the row numbers from findRow stay
        // valid.
        public void treeWillCollapse(TreeExpansionEvent e)
        throws ExpandVetoException {
            // Cancel collapse.
            throw new ExpandVetoException(e);
        }
            });
		tree.addTreeSelectionListener(
				new TreeSelectionListener() {
					public void valueChanged(TreeSelectionEvent event) {
						// Group nodes report false from isSelectable, so selecting one disables OK
						// and leaves both ustnode and the stored property unchanged.
						AbsVUNode o = (AbsVUNode) tree.getLastSelectedPathComponent();
						
						if (o != null) {
							if (o.isSelectable()) {
								ustnode = (VUNode) o;
								UserPropertyManager.setUserProperty(LAST_TEM_UST, ustnode.sifra.toString());
							}
							if (okButton != null)
								okButton.setEnabled(o.isSelectable());
						}
					}
				});
		tree.addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent e) {
				AbsVUNode o = (AbsVUNode) tree
						.getLastSelectedPathComponent();
				// Enter behaves like OK only on a selectable node.
				if (e.getKeyCode() == KeyEvent.VK_ENTER && o.isSelectable()) {
					okButton.doClick();
				}
			}
			public void keyTyped(KeyEvent e) {
			}
			public void keyReleased(KeyEvent e) {
			}
		});
		tree.addMouseListener(new MouseAdapter() {
					public void mouseClicked(MouseEvent e) {
						AbsVUNode o = (AbsVUNode) tree
								.getLastSelectedPathComponent();
						// A double click accepts a selectable node in the same way.
						if (e.getClickCount() == 2 && o.isSelectable()) {
							okButton.doClick();
						}
					}
				});
		// With the root hidden, row 0 is the first top-level node, which is what findRow counts
		// from.
		tree.setRootVisible(false);
        
		// getRowCount grows as rows expand, so this loop also reaches children revealed by earlier
		// expansions and opens both tree levels.
		for (int row = 0; row < tree.getRowCount(); row++) {
			tree.expandRow(row);
		}

		// set icon
		DefaultTreeCellRenderer renderer = new DefaultTreeCellRenderer();
		// Only GUI versions 1 and 2 set custom icons; any other version keeps the renderer's
		// defaults.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			renderer.setLeafIcon(GUIApplicationContext.getSystemIcon("home16.gif"));
			renderer.setOpenIcon(GUIApplicationContext.getSystemIcon("home.gif"));
		} else if (GUIApplicationContext.getGuiVersion() == 2) {
			renderer.setLeafIcon(GUIApplicationContext.getSystemIcon("tango/actions/go-home.png"));
			renderer.setOpenIcon(GUIApplicationContext.getSystemIcon("tango/actions/22/go-home.png"));
		}
		tree.setCellRenderer(renderer);
		// Selecting the saved row fires the selection listener, which sets ustnode. That is what
		// lets the OK button below start enabled.
		lastSelectedIndex = findRow();
		tree.setSelectionRow(lastSelectedIndex);
		
		Point point = new Point(0, 10*lastSelectedIndex);
		JViewport viewport = new JViewport();
		viewport.setSize(50, 100);
		viewport.setView(tree);
		viewport.setViewPosition(point);
		
		JScrollPane scrollList = new JScrollPane(tree);
		
		addOkCancelButtons();
		okButton.setEnabled(ustnode != null);
		fieldPanel.setLayout(new BorderLayout());
		fieldPanel.add(scrollList, BorderLayout.CENTER);

		fieldPanel.setBorder(empty);
		finishAdd();
		this.pack();
		this.setLocation(GUIApplicationContext
				.getCenteredOnParent(this, parent));
		this.setVisible(true);
	}

	public void ok() {
		if (tree == null && sifOrgjed.isNull()) {
			temUstanova.clearWrapperFields();	
		} else {
			// The login is set before setUserAndRole because that method reads it from
			// Globals.rtOrgJed.
			Globals.temUstanova.sifOrgJed.setValue(ustnode.sifra);
			Globals.rtOrgJed.login_name.setValue(ustnode.loginName);
			setUserAndRole();
			getUserAndRole();
			try {
				// A failure here is only printed; the dialog still closes through super.ok().
				Globals.temUstanova.fetchRest();
				Globals.setAaiMatUstanova();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		super.ok();
	}

	public void cancel() {
		super.cancel();
		// bez odabrane ustanove program se zatvara
		if (Globals.temUstanova.sifOrgJed.isNull()) {			 
				System.exit(0);
		}
	}

	abstract public class AbsVUNode extends DefaultMutableTreeNode {
		abstract public boolean isSelectable();
	}

	public class VUNode extends AbsVUNode {
		protected Integer sifra;
		protected String naziv;
		protected String loginName;
		protected boolean selectable = true;

		public VUNode(Integer sif, String naz, String login, boolean isSelectable) {
			super();
			sifra = sif;
			naziv = naz;
			loginName = login;			
			selectable = isSelectable;
			setUserObject(naziv);
		}

		/**
		 * A leaf is always selectable. Group nodes are created with selectable false and always
		 * get a child straight away, so they answer false.
		 */
		public boolean isSelectable() {
			if (this.isLeaf())
				return true;
			return selectable;
		}
	}

	public class RootNode extends AbsVUNode {

		public RootNode() {
			super();
		}

		/**
		 * Matches by label (the user object) and returns the child index, or -1 when no child
		 * matches. Every root child is a VUNode, so the casts hold.
		 */
		public int contains(String name) {
			for (int i = 0; i < getChildCount(); i++) {
				if (((VUNode) getChildAt(i)).getUserObject() == null)
					continue;
				if (((VUNode) getChildAt(i)).getUserObject().equals(name))
					return i;
			}
			return -1;
		}

		public boolean isSelectable() {
			return false;
		}
	}

	public void m_init() {
		root = new RootNode();
		treeModel = new DefaultTreeModel(root);
	}

	/**
	 * Reuses a group node with the same label or creates a new, non-selectable one, then appends
	 * the unit as its child. A new group takes the login of the row that first created it.
	 */
	public void makeNode(Integer sif_ust, String naz_ust, Integer sif_vu, String naz_vu, String login_name) {

		int found;
		found = root.contains(naz_vu);
		VUNode e;
		if (found == -1) {
			e = new VUNode(sif_vu, naz_vu, login_name, false);
			treeModel.insertNodeInto(e, root, root.getChildCount());

		} else {
			e = (VUNode) root.getChildAt(found);

		}
		VUNode ust = new VUNode(sif_ust, naz_ust, login_name, true);
		treeModel.insertNodeInto(ust, e, e.getChildCount());

	}
	
	/**
	 * Used for rows without a generic unit, so the unit sits directly under the root as a
	 * selectable leaf.
	 */
	public void makeNode(Integer sif_ust, String naz_ust, String login_name) {
		VUNode ust = new VUNode(sif_ust, naz_ust, login_name, true);
		treeModel.insertNodeInto(ust, root, root.getChildCount());
	}

	/**
	 * finds corresp. row for the last used temUst vals
	 */
	public int findRow() {
		// Counts visible rows depth-first, matching the fully expanded tree with a hidden root.
		// For root children A (with A1 and A2) and B, the rows are A=0, A1=1, A2=2, B=3.
		int r = -1;
		VUNode node;
		
		for (int i = 0; i < root.getChildCount(); i++) {
			node = (VUNode) root.getChildAt(i);
			r++;
			if (isLastSelectedRow(node)) return r;
			for (int j = 0; j < node.getChildCount(); j++) {
				VUNode node2 = (VUNode) node.getChildAt(j);
				r++;
				if (isLastSelectedRow(node2)) return r;
			}
		}
		
		// When nothing matches, the first row is selected.
		return 0;
	}

	/**
	 * finds if user property LAST_TEM_UST has saved value for that row
	 */
	public boolean isLastSelectedRow(VUNode node) {
		// Checks the selectable field rather than isSelectable(), so a group node whose code
		// equals the saved one never matches. If no property is stored, equals returns false.
		if (node.sifra.toString()
				.equals(UserPropertyManager.getUserProperty(LAST_TEM_UST))
				&& node.selectable) {
			return true;
		}
		return false;
	}

	/**
	 * Switches authorization only when the chosen login differs from the current user. A database
	 * error here is fatal and ends the program with status -1.
	 */
	protected void setUserAndRole() {
		try {
			if (!IsvuFunctions.getUser().equals(
					Globals.rtOrgJed.login_name.getString())) {
				DbStatement.executeUpdateAndRelease(
						"EXECUTE PROCEDURE setAuthorizationAndRole("
						+ Globals.rtOrgJed.login_name.getQuotedFormatted()
						+ ")");
				Globals.refreshIsOsobaDjelatnikCP();
			}
		} catch (SQLException e) {
			MessageDialog.error(this, DbManager.interpret(e), "Pogreška");
			Globals.temUstanova.clearWrapperFields();
			Globals.rtOrgJed.clearWrapperFields();
			Globals.aaiMatUstanova.clearWrapperFields();
			System.exit(-1);
		}
	}

	protected void getUserAndRole() {
		CharField user_name = new CharField();
		CharField role_name = new CharField();

		try {
			// Reads the session's user and current role from a systables row. Unlike
			// setUserAndRole, an error here only shows a message and does not end the program.
			DbStatement.executeSelectIntoAndRelease(
					"SELECT USER, CURRENT_ROLE FROM systables WHERE tabid = 1",
					new WrapperField[] { user_name, role_name });
		} catch (SQLException e) {
			MessageDialog.error(this, DbManager.interpret(e), "Pogreška");
		}
	}

}
