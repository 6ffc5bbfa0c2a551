/*
 * Opens a fixed-layout Swing window that adds two numbers typed by the user and shows the sum with
 * a running id. Each click on Berechnen stores id, both operands and the sum as strings in one row
 * of a growing table. It then shows the three newest rows in read-only fields. Felder leeren
 * empties only the inputs and the result, and Beenden ends the program.
 */
package rechner;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

public class Addition extends JFrame {
	private JPanel contentPane;
	private JTextField tfZahl1;
	private JTextField tfZahl2;
	private JTextField tfErgebnis;
	/**
	 * Operands and sum are fields, so they keep their last values from one click to the next;
	 * before any successful parse they are 0.0.
	 */
	double zahl1;
	double zahl2;
	double ergebnis;
	/**
	 * Rows 0 to 2 are placeholders, so the first stored calculation gets id 3 and id-3 is never
	 * below zero in the history display.
	 */
	int id = 3;
	String [][] berechnungen;
	private JTextField tfAlt1;
	private JTextField tfAlt2;
	private JTextField tfAlt3;
	private JTextField tfId;



	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// Builds and shows the frame on the Swing event dispatch thread.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					Addition frame = new Addition();
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the frame.
	 */
	public Addition() {
		setResizable(false);
		setTitle("Addierer");
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(100, 100, 524, 300);
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		contentPane.setLayout(null);
		
		// There are 100 rows at first and only columns 0 to 3 are used; the Berechnen listener
		// doubles the rows when id reaches the end.
		berechnungen = new String[100][100];
		// Empty strings here make the history fields show blank values rather than "null" for the
		// first two clicks; row 0 is never shown.
		berechnungen[0][0] = "";
		berechnungen[0][1] = "";
		berechnungen[0][2] = "";
		berechnungen[0][3] = "";
		berechnungen[1][0] = "";
		berechnungen[1][1] = "";
		berechnungen[1][2] = "";
		berechnungen[1][3] = "";
		berechnungen[2][0] = "";
		berechnungen[2][1] = "";
		berechnungen[2][2] = "";
		berechnungen[2][3] = "";
			
		JLabel lblLetzteBerechnungen = new JLabel("letzte Berechnungen");
		lblLetzteBerechnungen.setBounds(22, 114, 118, 14);
		contentPane.add(lblLetzteBerechnungen);
		
		JLabel lblZahl1 = new JLabel("Zahl 1");
		lblZahl1.setBounds(22, 14, 46, 14);
		contentPane.add(lblZahl1);
		
		JLabel lblZahl2 = new JLabel("Zahl 2");
		lblZahl2.setBounds(22, 45, 46, 14);
		contentPane.add(lblZahl2);
		
		tfZahl1 = new JTextField();
		tfZahl1.setBounds(78, 11, 86, 20);
		contentPane.add(tfZahl1);
		tfZahl1.setColumns(10);
		
		tfZahl2 = new JTextField();
		tfZahl2.setBounds(78, 42, 86, 20);
		contentPane.add(tfZahl2);
		tfZahl2.setColumns(10);
		
		tfAlt1 = new JTextField();
		tfAlt1.setEditable(false);
		tfAlt1.setBounds(22, 139, 476, 20);
		contentPane.add(tfAlt1);
		tfAlt1.setColumns(10);
		
		tfErgebnis = new JTextField();
		tfErgebnis.setEditable(false);
		tfErgebnis.setBounds(22, 73, 285, 20);
		contentPane.add(tfErgebnis);
		tfErgebnis.setColumns(10);
		
		JButton btnClear = new JButton("Felder leeren");
		btnClear.setBounds(317, 10, 181, 23);
		contentPane.add(btnClear);
		
		JButton btnBeenden = new JButton("Beenden");
		btnBeenden.setBounds(317, 45, 181, 23);
		contentPane.add(btnBeenden);
		
		JButton btnBerechnen = new JButton("Berechnen");
		btnBerechnen.setBounds(189, 10, 118, 49);
		contentPane.add(btnBerechnen);
		
		tfAlt2 = new JTextField();
		tfAlt2.setEditable(false);
		tfAlt2.setBounds(22, 171, 476, 20);
		contentPane.add(tfAlt2);
		tfAlt2.setColumns(10);
		
		tfAlt3 = new JTextField();
		tfAlt3.setEditable(false);
		tfAlt3.setBounds(22, 202, 476, 20);
		contentPane.add(tfAlt3);
		tfAlt3.setColumns(10);
		
		tfId = new JTextField();
		tfId.setEditable(false);
		tfId.setBounds(412, 73, 86, 20);
		contentPane.add(tfId);
		tfId.setColumns(10);
		
		JLabel lblId = new JLabel("id");
		lblId.setBounds(374, 76, 25, 14);
		contentPane.add(lblId);
		btnBerechnen.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent arg0) {				
				try{
				// If either field does not parse, the exception is only printed. The sum then uses
				// the old value for that operand, so text "abc" in Zahl 2 after a first sum of 2 +
				// 3 yields 2 + old 3.
				zahl1 = Double.parseDouble(tfZahl1.getText());
				zahl2 = Double.parseDouble(tfZahl2.getText());
				} catch (NumberFormatException nfe){
					nfe.printStackTrace();
				}
				ergebnis = zahl1 + zahl2;
				tfErgebnis.setText("Zahl 1 addiert mit Zahl 2 ergibt " + ergebnis);
				// Shows the id this calculation is stored under, before it is incremented.
				tfId.setText("" + id);

				// With 100 rows, when id reaches 100 the table grows to 200 rows. The copied-in
				// rows 100 to 199 are null, so the loop gives each a fresh row before row 100 is
				// written.
				if (id == berechnungen.length) {
					berechnungen = Arrays.copyOf(berechnungen, id * 2);
					for (int i = id; i < berechnungen.length; i++) {
						berechnungen[i] = new String[100];
					}
				}
				berechnungen[id][0] = Integer.toString(id);
				berechnungen[id][1] = Double.toString(zahl1);
				berechnungen[id][2] = Double.toString(zahl2);
				berechnungen[id][3] = Double.toString(ergebnis);
				// The increment comes before the display, so id-1 is the row just written.
				id += 1;

				try{
					// tfAlt1 shows the newest row, tfAlt2 the one before, and tfAlt3 the third
					// newest.
					tfAlt1.setText(berechnungen[id-1][0] + " \t Zahl 1: " + berechnungen[id-1][1] + " + Zahl 2: " + berechnungen[id-1][2] + " = Ergebnis: " + berechnungen[id-1][3]);
					tfAlt2.setText(berechnungen[id-2][0] + " \t Zahl 1: " + berechnungen[id-2][1] + " + Zahl 2: " + berechnungen[id-2][2] + " = Ergebnis: " + berechnungen[id-2][3]);
					tfAlt3.setText(berechnungen[id-3][0] + " \t Zahl 1: " + berechnungen[id-3][1] + " + Zahl 2: " + berechnungen[id-3][2] + " = Ergebnis: " + berechnungen[id-3][3]);
				} catch (Exception e){
					e.printStackTrace();
				}
			}
		});
		btnClear.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The history table and id are left unchanged, so numbering continues after
				// clearing.
				tfZahl1.setText("");
				tfZahl2.setText("");
				tfErgebnis.setText("");
			}
		});
		btnBeenden.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Ends the JVM with status 0, just as closing the window does through
				// EXIT_ON_CLOSE.
				System.exit(0);
			}
		});
	}
}
