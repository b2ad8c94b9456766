/*
 * Loads three numeric signals from CSV resources on the classpath into float lists, then serves
 * samples and list lengths by signal index 0 to 2. The constructor does all the reading, so the
 * lists are fixed once it returns. getSample and getSize only read the lists, and they print a
 * message and return null for an index out of range.
 */
package controller;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class SignalLoader {
	/**
	 * Index 0 holds data/out3.csv, index 1 holds data/out2.csv and index 2 holds data/out1.csv, so
	 * file numbers run opposite to the signal indexes.
	 */
	private List<Float> lista1;
	private List<Float> lista2;
	private List<Float> lista3;
	
	public SignalLoader(){
		lista1 = new ArrayList<Float>();
		lista2 = new ArrayList<Float>();
		lista3 = new ArrayList<Float>();
		
		try {
			ClassLoader classLoader = getClass().getClassLoader();

			// getResourceAsStream returns null for a missing resource.
			InputStream stream3 = classLoader.getResourceAsStream("data/out3.csv");
			InputStream stream2 = classLoader.getResourceAsStream("data/out2.csv");
			InputStream stream1 = classLoader.getResourceAsStream("data/out1.csv");

			BufferedReader br3 = new BufferedReader(new InputStreamReader(stream3));
			BufferedReader br2 = new BufferedReader(new InputStreamReader(stream2));
			BufferedReader br1 = new BufferedReader(new InputStreamReader(stream1));
			
			String strLine;
			
			//Read File Line By Line
			System.out.println("Lendo a coluna: " + (strLine = br3.readLine())); 
			// Each file's first line is a header, read and printed before its loop. Every later
			// line must parse as a float, and a NumberFormatException escapes both catch blocks.
			while ((strLine = br3.readLine()) != null)
				lista1.add(Float.parseFloat(strLine));

			System.out.println("Lendo a coluna: " + (strLine = br2.readLine())); 
			while ((strLine = br3.readLine()) != null)
				lista1.add(Float.parseFloat(strLine));
			while ((strLine = br2.readLine()) != null)
				lista2.add(Float.parseFloat(strLine));
			
			System.out.println("Lendo a coluna: " + (strLine = br1.readLine())); 
			while ((strLine = br1.readLine()) != null)
				  lista3.add(Float.parseFloat(strLine));
			br3.close();
			br2.close();
			br1.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		System.out.println("size: " + lista1.size());
		System.out.println("size: " + lista2.size());
		System.out.println("size: " + lista3.size());
	}
	
	public Float getSample(int signal_num, int iteration){
		switch(signal_num){		
		case 0:
			// A negative iteration passes this check, and get then throws
			// IndexOutOfBoundsException.
			if(iteration< lista1.size())
				return lista1.get(iteration);
			break;
		case 1:
			if(iteration< lista2.size())
				return lista2.get(iteration);
			break;
		case 2:
			if(iteration< lista3.size())
				return lista3.get(iteration);
		}
		System.out.println("ìndice ou instante inválido");
		return null;
	}
	
	public Integer getSize(int ind){
		switch(ind){
		case 0:
			return lista1.size();
		case 1:
			return lista2.size();
		case 2:
			return lista3.size();
		default:		
			System.out.println("Índice inválido");
		return null;
		}
	}
	
	public void printlHelp(){	
		String msg = "São 3 sinais a ajustar. Em um sistema dinâmico deve, ser considerados a cinemática, a dinâmica, a dinâmica dos atuadores, as incertezas e perturbações.As duas primeiras funções representam sinais usados na vida real para controle, a terceira foi só autismo :D. Faça um laço para cada um dos três sinais e por meio do valor do erro, você conseguirá ajustar o sinal por pid. Perceba que como a simulação simplifica diversos detalhes, a convergência poderá ser mais rápida. O sinal representa um estado que trafega numa reta r \\in R. Considere como restrição que o sinal de controle consegue incrementar no máximo 5 unidades e varia no intervalo[-1500, 1500]";

		System.out.println("/****************************************/");

		int WIDTH = 38;

		int i;
		// Rows of 38 characters print while more than 38 remain, so the tail holds 1 to 38
		// characters. A 100-character message prints rows at 0 and 38 and leaves 24 characters
		// from 76.
		for(i = 0; i+WIDTH < msg.length(); i = i+WIDTH)
			System.out.println("* " + msg.substring(i, i+WIDTH) + " *");

		String espaco = "";
		// Pads the tail to WIDTH, adding 14 spaces to a 24-character tail, so the closing star
		// lines up.
		for(int k = 0; k < WIDTH-msg.substring(i).length(); k++)
			espaco = espaco+" ";
		System.out.println("* "+msg.substring(i)+espaco+" *");

		System.out.println("/****************************************/");

	}
	
	public static void main(String args[]){
		// Runs the constructor only for its printed headers and sizes.
		new SignalLoader();
	}
}
