import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.SourceDataLine;

/**
 * Plays a repeating tone made of harmonics 1..9 of one base frequency through an 8-bit signed mono
 * line at 32000 Hz.
 */
public class Tono
{

  volatile boolean detener;
  volatile boolean reproduciendo;
  int sampleRate=32000;
  double frequency=1000.0;
  double RAD=(2*Math.PI);
  double amplitud=1.0;
  byte[] buf;
  SourceDataLine source;
  Thread playThread;

  Tono (double frec, double amp)
    {
   detener=true;
   reproduciendo=false;
   frequency=frec;
   amplitud=amp;
    }

  /**
   * Opens a new line and starts the play thread only if none is running, after waiting for one
   * that is stopping; a running thread plays the new samples on its line.
   */
  public void reproducir(int[] valores)
    {
   try
     {
   AudioFormat af = new AudioFormat(
   sampleRate                   // Sample Frequency
   ,                               8           // Bits per Sample
   ,                               1           // Number of Channels: 1 for Mono, 2 for Stereo
   ,                               true        // Is Data Signed
   ,                               true        // Is Big-Endian
   );
  if (reproduciendo && detener) playThread.join(); // el hilo que para cierra antes su linea
  if (!reproduciendo)
    {
  DataLine.Info info = new DataLine.Info(SourceDataLine.class, af);
  source = (SourceDataLine) AudioSystem.getLine( info );
  source.open(af);
  source.start();
    }

  // One period of the base tone: 32000/1000 gives 32 samples. A frequency that does not divide
  // 32000 truncates the period and adds a click at each repeat.
  buf = new byte[(int)(sampleRate/frequency)];
  calcularMuestras(valores);


        if (!reproduciendo)
          {
     detener=false;
     reproduciendo=true;
          playThread=new Thread(new PlayThread());
          playThread.start();
          }
         } catch( Exception e )
           {
         System.out.println( e );
      }
  }

public void parar()
  {
detener=true;
  }


public void calcularMuestras(int[] valores)
  {
  for(int i=0; i<buf.length; i++)
     {
     buf[i]=0;
         for (int j=1; j<10; j++)
           buf[i] += (byte)(Math.sin(j*RAD*frequency/sampleRate*i)*valores[1]/j*Math.sqrt(valores[j]));
     }
  }



    class PlayThread extends Thread
    {


    @Override
    public void run()
      {
      try
        {

        // Loops until parar sets detener; write blocks while the line buffer is full, which paces
        // the loop.
        while (!detener)
          {
          reproduciendo=true;
          source.write(buf, 0, buf.length);
          }


        source.drain();
        source.stop();
        source.close();
        reproduciendo=false; // hasta aqui la linea es de este hilo
        }

      catch( Exception e )
        {
        System.out.println( e );
        System.exit( 0 );
        }

      }

    }



}
